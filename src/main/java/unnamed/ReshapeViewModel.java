package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/**
 * The list of the body preset page (ReshapeFragment3): the automatic body items of the body page, one selected
 * (selectedKey). A preset works on all the body parts the photo shows, in the same measure (its FiveFloats are all
 * 1, scaled by the page's slider); none is free (ProductInfo.enabled false: the Pro check stays).
 */
public final class ReshapeViewModel extends RecyclerView.Adapter<ShapeItemAdapter.Holder> {
    public final List<ShapeItem> items = new ArrayList<>();
    public int selectedPosition = -1;
    public String selectedKey;
    public IndexedCallback itemCallback;

    public ReshapeViewModel(List<ShapeItem> items) {
        if (items != null) {
            this.items.addAll(items);
        }
    }

    public ShapeItem getSelectedItem() {
        return selectedPosition >= 0 && selectedPosition < items.size() ? items.get(selectedPosition) : null;
    }

    /** The selected preset as the page applies it, or null while none is selected. */
    public ProductInfo getCurrentProductInfo() {
        ShapeItem item = getSelectedItem();
        if (item == null) {
            return null;
        }
        return new ProductInfo(item.getKey(), item.getTitle(), 0, false, new FiveFloats(1.0F, 1.0F, 1.0F, 1.0F, 1.0F));
    }

    public void select(int position) {
        int previous = selectedPosition;
        selectedPosition = position;
        ShapeItem item = getSelectedItem();
        selectedKey = item != null ? item.getKey() : null;
        if (previous >= 0) {
            notifyItemChanged(previous);
        }
        if (position >= 0) {
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ShapeItemAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShapeItemAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.body_shape_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ShapeItemAdapter.Holder holder, int position) {
        ShapeItem item = items.get(position);
        holder.icon.setImageResource(item.getIconRes());
        holder.title.setText(item.getTitle());
        holder.itemView.setSelected(position == selectedPosition);
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            select(at);
            if (itemCallback != null) {
                itemCallback.onItemSelected(at);
            }
        });
    }
}

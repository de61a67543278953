package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/** The grid of the sticker panel's "my photos" tab (PhotoGridFragment): each photo (an item of ItemFactory), tapped to add it. */
public final class PhotoAdapter extends BaseAdapter2<ParcelableItem> {
    public ViewEventListener clickListener;

    public PhotoAdapter() {
        super(R.layout.photo_grid_item, new ArrayList<>());
    }

    /** Shows the items instead of the current ones. */
    public void updateItems(List<ParcelableItem> items) {
        setList(new ArrayList<>(items));
    }

    @Override
    protected void convert(BaseViewHolder holder, ParcelableItem item) {
        ImageView image = holder.getView(R.id.photo_grid_image);
        String name = item.getName();
        Glide.with(image).load(name != null ? Uri.parse(name) : null).centerCrop().into(image);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (clickListener != null && position != -1) {
                clickListener.onViewEvent(this, v, position);
            }
        });
    }
}

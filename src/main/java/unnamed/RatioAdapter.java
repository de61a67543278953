package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The colour row of the background/border pages (CropRatioFragment, ImageFreeAdjustFragment): one round swatch per
 * colour value; the selected colour is ringed. It starts with a default palette; a page may set its own colours
 * ({@link #setCategories}). {@link #items} and {@link #values} are the same list (the pages use both names).
 */
public final class RatioAdapter extends RecyclerView.Adapter<RatioAdapter.Holder> {
    private static final int[] DEFAULT_COLORS = {
            Color.WHITE, Color.BLACK, 0xFF9E9E9E, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5,
            0xFF2196F3, 0xFF00BCD4, 0xFF4CAF50, 0xFF8BC34A, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548
    };

    public final Context context;
    public ArrayList items = new ArrayList();
    public ArrayList values = items;
    public int selectedPosition = -1;
    /** Told of a tap on a swatch; the swatch's position is the view's tag. */
    public View.OnClickListener onItemClickListener;

    public RatioAdapter(Context context) {
        this.context = context;
        for (int color : DEFAULT_COLORS) {
            items.add(color);
        }
    }

    /** Shows these colour values (Integer) instead. */
    public void setCategories(List colors) {
        items = colors == null ? new ArrayList() : new ArrayList(colors);
        values = items;
        selectedPosition = -1;
        notifyDataSetChanged();
    }

    public Integer getItem(int position) {
        if (position < 0 || position >= items.size()) return null;
        return (Integer) items.get(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        int size = Math.round(30 * density);
        View swatch = new View(parent.getContext());
        swatch.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new Holder(swatch, Math.round(2 * density));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Integer color = getItem(position);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(color == null ? Color.GRAY : color);
        boolean selected = position == selectedPosition;
        dot.setStroke(holder.ringWidth, selected ? 0xFFFFC107 : 0x33FFFFFF);
        holder.itemView.setBackground(dot);
        holder.itemView.setSelected(selected);
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(onItemClickListener);
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final int ringWidth;

        public Holder(View itemView, int ringWidth) {
            super(itemView);
            this.ringWidth = ringWidth;
        }
    }
}

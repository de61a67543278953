/*
 * Builds each swatch in code rather than from a layout: a plain 28dp View with 8dp margins, whose
 * background is a new oval GradientDrawable made at every bind. getItem guards against a null list
 * and out-of-range positions, so a bad position draws a gray dot instead of failing. The 2dp ring
 * width is worked out once per holder and reused on every bind.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The channel list of the color tools: one round swatch per ChannelSample in the channel's display
 * color (ChannelSample.saturationColor); the selected channel is ringed.
 */
public final class ListAdapter2 extends RecyclerView.Adapter<ListAdapter2.SwatchHolder> {
    public ArrayList items;
    /**
     * An int field starts at 0, so the first swatch is ringed until the caller sets another
     * position.
     */
    public int selectedPosition;

    public ListAdapter2(ArrayList items) {
        this.items = items;
    }

    public ChannelSample getItem(int position) {
        if (items == null || position < 0 || position >= items.size()) {
            return null;
        }
        return (ChannelSample) items.get(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public SwatchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        // At density 3.0 a swatch is 84px square with 24px margins on each side, so it takes 132px
        // along the list.
        int size = Math.round(28 * density);
        int margin = Math.round(8 * density);
        View swatch = new View(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(margin, margin, margin, margin);
        swatch.setLayoutParams(params);
        return new SwatchHolder(swatch, Math.round(2 * density));
    }

    @Override
    public void onBindViewHolder(SwatchHolder holder, int position) {
        ChannelSample sample = getItem(position);
        // A fresh drawable per bind means a recycled holder loses the ring of its previous
        // position without any reset step.
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(sample == null ? Color.GRAY : sample.saturationColor);
        if (position == selectedPosition) {
            dot.setStroke(holder.ringWidth, Color.WHITE);
        }
        holder.itemView.setBackground(dot);
        holder.itemView.setSelected(position == selectedPosition);
    }

    static final class SwatchHolder extends RecyclerView.ViewHolder {
        final int ringWidth;

        SwatchHolder(View itemView, int ringWidth) {
            super(itemView);
            this.ringWidth = ringWidth;
        }
    }
}

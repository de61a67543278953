/*
 * RecyclerView adapter that shows EffectItem icons and tints the one at selectedPosition with a
 * highlight color. items, context and selectedPosition are public fields set from outside. Binding
 * reads them each time, so a row changes its tint only when it is rebound.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class ImageAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Holds EffectItem entries; null is treated as an empty list.
     */
    public ArrayList items;
    public int selectedPosition;

    @Override
    public final int getItemCount() {
        ArrayList items2 = this.items;
        if (items2 == null) {
            return 0;
        }
        return items2.size();
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ArrayList items2 = this.items;

        if (items2 != null) {

            // Positions past the end are ignored, and the holder keeps whatever it last showed.
            if (i <= items2.size() - 1) {

                EffectItem imageItem = (EffectItem) this.items.get(i);

                ImageViewHolder viewHolder = (ImageViewHolder) holder;
                // The icon's tag carries the bound item for any code that reads it back from the
                // view.
                viewHolder.icon.setTag(imageItem);
                int iconRes = imageItem.iconRes;
                ImageView imageView = viewHolder.icon;
                imageView.setImageResource(iconRes);

                Context context2 = this.context;
                int color = androidx.core.content.ContextCompat.getColor(context2, R.color.dp);
                int color2 = androidx.core.content.ContextCompat.getColor(context2, R.color.g0);
                // R.color.dp marks the selected row, and every other row gets R.color.g0.
                if (this.selectedPosition != i) {
                    color = color2;
                }
                imageView.setColorFilter(color);
                // The container's tag holds the holder itself, so its position can be recovered
                // from the view.
                viewHolder.container.setTag(holder);
            }
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {

        RecyclerView.ViewHolder viewHolder = new ImageViewHolder(ColorMath.inflate(parent, R.layout.jm, parent, false));

        return viewHolder;
    }
}

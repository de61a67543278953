package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/** A cell of the layout grid (ImageAdapter, layout jm): the cell and its icon. */
public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public final View container;
    public final ImageView icon;

    public ImageViewHolder(View itemView) {
        super(itemView);
        this.container = itemView.findViewById(R.id.jm_container);
        this.icon = itemView.findViewById(R.id.jm_icon);
    }
}

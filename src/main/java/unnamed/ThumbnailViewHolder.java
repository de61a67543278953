/*
 * Holds the label, thumbnail, overlay and badge views of one list item, looked up once when the
 * holder is created so binding needs no further findViewById calls.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    public final TextView label;
    public final ImageView thumbnail;
    public final View overlay;
    public final ImageView badge;

    public ThumbnailViewHolder(View view) {
        super(view);
        // findViewById gives null for an id absent from the layout.
        this.label = (TextView) view.findViewById(R.id.af_);
        this.thumbnail = (ImageView) view.findViewById(R.id.td);
        this.overlay = view.findViewById(R.id.m3);
        this.badge = (ImageView) view.findViewById(R.id.tx);
    }
}

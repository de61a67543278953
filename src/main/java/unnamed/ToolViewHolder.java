/*
 * Holds the label, icon, badge, marker and overlay views of one tool item, found once when the
 * holder is created; label and icon use the same ids as ThumbnailViewHolder's label and thumbnail.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class ToolViewHolder extends RecyclerView.ViewHolder {
    public final TextView label;
    public final ImageView icon;
    public final AppCompatImageView badge;
    public final View marker;
    public final View overlay;

    public ToolViewHolder(View view) {
        super(view);
        this.label = (TextView) view.findViewById(R.id.af_);
        this.icon = (ImageView) view.findViewById(R.id.td);
        // Cast to AppCompatImageView, so the view with this id must be one, or the cast throws.
        this.badge = (AppCompatImageView) view.findViewById(R.id.a_q);
        this.marker = view.findViewById(R.id.a53);
        this.overlay = view.findViewById(R.id.tl);
    }
}

/*
 * Looks up the cell's child views once, when the holder is made, so the list's adapter can fill
 * each reused cell through these fields without searching the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.RingProgressView;

/** One cell of the text style / font list (layout gh): thumbnail, new-label, lock icon, download state. */
public final class FilterViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final View labelView;
    public final AppCompatImageView lockIcon;
    public final View overlayView;
    public final View downloadContainer;
    public final RingProgressView progressView;
    public final ImageView statusIcon;

    /**
     * Each lookup returns null when the inflated layout lacks that id, and the fields are final,
     * so code reading them must allow for null in that case.
     */
    public FilterViewHolder(View itemView) {
        super(itemView);
        thumbnail = itemView.findViewById(R.id.text_style_thumb);
        labelView = itemView.findViewById(R.id.text_style_label);
        lockIcon = itemView.findViewById(R.id.text_style_lock);
        overlayView = itemView.findViewById(R.id.text_style_overlay);
        downloadContainer = itemView.findViewById(R.id.text_style_download);
        progressView = itemView.findViewById(R.id.text_style_progress);
        statusIcon = itemView.findViewById(R.id.text_style_status);
    }
}

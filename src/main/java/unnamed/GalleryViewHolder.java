/*
 * Binds one picture of GalleryAdapter into a cell. The constructor fixes the cell height from
 * adapter.itemHeight once. bind then reads the adapter's shared state on every call: scaleType,
 * selectionMode, the click listener, the cell sizes, selectedUri and the start-transition
 * listener. Changes to those adapter fields therefore take effect at the next bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.ui.GalleryMultiSelectGroupView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.AnimatedImageView;

// One picture of the portrait (face) album (GalleryAdapter, layout ee).
public final class GalleryViewHolder extends RecyclerView.ViewHolder {
    public final GalleryAdapter adapter;
    public final AnimatedImageView imageView;
    public final TextView indexView;
    public final ImageView previewButton;

    public GalleryViewHolder(GalleryAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.imageView = itemView.findViewById(R.id.pm);
        this.indexView = itemView.findViewById(R.id.pl);
        this.previewButton = itemView.findViewById(R.id.hz);
        // Set only when the holder is created, so changing itemHeight later does not resize
        // holders that already exist.
        itemView.getLayoutParams().height = adapter.itemHeight;
    }

    public void bind(GalleryItem item) {
        GalleryMultiSelectGroupView groupView = adapter.groupView;
        imageView.setScaleType(adapter.scaleType);
        // The folder is part of the name, so the same uri shown under different folders gets
        // different transition names.
        imageView.setTransitionName(groupView.getSelectedFolder() + Strings.combine("", "") + item.uri);
        indexView.setVisibility(item.count > 0 ? View.VISIBLE : View.GONE);
        // A count of 0 hides the badge and also clears its text, so a reused cell shows no stale
        // number.
        indexView.setText(item.count > 0 ? String.valueOf(item.count) : "");
        if (adapter.selectionMode) {
            previewButton.setVisibility(View.VISIBLE);
            // The listener is replaced on each bind so that it captures this item. When
            // selectionMode is off, the button is only hidden and keeps its old listener.
            previewButton.setOnClickListener(v -> groupView.openPreview(item, imageView));
        } else {
            previewButton.setVisibility(View.GONE);
        }
        // the portrait adapter is no BaseQuickAdapter: the listener gets none (ItemClickForwarder kind 1 needs none)
        itemView.setOnClickListener(v -> {
            if (adapter.itemClickListener != null) {
                // The position is read at click time. It can be -1 (RecyclerView.NO_POSITION) if
                // the item was removed after binding.
                adapter.itemClickListener.onItemClick(null, v, getBindingAdapterPosition());
            }
        });
        // Override makes Glide decode at the cell size rather than the full picture size.
        Glide.with(adapter.context).load(item.uri).override(adapter.itemWidth, adapter.itemHeight).into(imageView);
        // the screen waits for this picture to start its transition
        if (adapter.listener != null && item.uri != null && item.uri.equals(adapter.selectedUri)) {
            // This runs on every bind whose uri matches, so a rebind of that cell calls the
            // listener again.
            adapter.listener.invoke();
        }
    }
}

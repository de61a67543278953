package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ImageEditViewGroup;

/**
 * Scroll listener the editor's view group puts on the photo grid of its collage panel: when the grid comes to rest
 * the panel's spring is set to its dock position again (the panel follows the grid).
 */
public final class ImageEditScrollListener extends RecyclerView.OnScrollListener {
    public final ImageEditViewGroup group;

    public ImageEditScrollListener(ImageEditViewGroup group) {
        this.group = group;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            group.updateSpringPosition();
        }
    }
}

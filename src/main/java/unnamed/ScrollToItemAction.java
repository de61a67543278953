/*
 * Callback object for FrameEditorFragment whose behaviour depends on which interface is invoked
 * and, for accept, on kind. As a Consumer it either redraws the frame editor or logs a Throwable
 * and undoes. As an Action it undoes. As an item-click listener it selects a category and scrolls
 * the thumbnail list to that category's first frame.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public final class ScrollToItemAction implements Consumer, Action, OnItemClickListener {
    public final int kind;
    public final FrameEditorFragment owner;

    public ScrollToItemAction(FrameEditorFragment frameEditorFragment, int kind) {
        this.kind = kind;
        this.owner = frameEditorFragment;
    }

    @Override
    public void accept(Object obj) {
        FrameEditorFragment frameEditorFragment = this.owner;
        // kind 0 ignores the Boolean value and only invalidates the editor. Any other kind treats
        // the value as a Throwable, logs it under TAG18 and calls onUndo.
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                frameEditorFragment.frameEditor.invalidate();
                return;
            default:
                Throwable th = (Throwable) obj;
                String str = FrameEditorFragment.TAG18;
                frameEditorFragment.getClass();
                String str2 = Strings.decode("", "") + th;
                Logger2.logMessage(FrameEditorFragment.TAG18, str2);
                frameEditorFragment.onUndo();
                return;
        }
    }

    @Override
    public void run() {
        FrameEditorFragment frameEditorFragment = this.owner;
        String str = FrameEditorFragment.TAG18;
        frameEditorFragment.onUndo();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int position, View view) {
        int frames;
        FrameEditorFragment frameEditorFragment = this.owner;
        FrameCategoryAdapter categoryAdapter = frameEditorFragment.categoryAdapter;
        categoryAdapter.selectedIndex = position;
        categoryAdapter.notifyDataSetChanged();
        frameEditorFragment.frameCount = 0;
        // The clicked category's first frame index is the total frame count of all earlier
        // categories, with a null category counting as 0. For example, sizes 3, 5 and 2 with
        // position 2 give 8.
        for (int category = 0; category < position; category++) {
            if (frameEditorFragment.categoryAdapter.getCategory(category) == null) {
                frames = 0;
            } else {
                frames = frameEditorFragment.categoryAdapter.getCategory(category).frames.size();
            }
            frameEditorFragment.frameCount = frames + frameEditorFragment.frameCount;
        }
        int firstFrame = frameEditorFragment.frameCount;
        int findFirstVisibleItemPosition = frameEditorFragment.thumbLayoutManager.findFirstVisibleItemPosition();
        int findLastVisibleItemPosition = frameEditorFragment.thumbLayoutManager.findLastVisibleItemPosition();
        // The target lies above the visible range, so the list jumps straight to it and hasFrames
        // is set.
        if (firstFrame < findFirstVisibleItemPosition) {
            frameEditorFragment.hasFrames = true;
            frameEditorFragment.thumbList.scrollToPosition(firstFrame);
        } else if (firstFrame <= findLastVisibleItemPosition) {
            frameEditorFragment.adWatched = true;
            // Inside the visible range, the child index is counted from the first visible item.
            // With firstFrame 8 and first visible 6, child 2 is used, and the list scrolls by that
            // child's left offset.
            int left = frameEditorFragment.thumbList.getChildAt(firstFrame - findFirstVisibleItemPosition).getLeft();
            frameEditorFragment.thumbList.scrollBy(left, 0);
        } else {
            // The target lies below the visible range, so the list jumps to it and adWatched is
            // set.
            frameEditorFragment.adWatched = true;
            frameEditorFragment.thumbList.scrollToPosition(firstFrame);
        }
        frameEditorFragment.scrollToIndex(position);
    }
}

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
    public void onItemClick(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int i, View view) {
        int i2;
        FrameEditorFragment frameEditorFragment = this.owner;
        FrameCategoryAdapter categoryAdapter = frameEditorFragment.categoryAdapter;
        categoryAdapter.selectedIndex = i;
        categoryAdapter.notifyDataSetChanged();
        frameEditorFragment.frameCount = 0;
        for (int i4 = 0; i4 < i; i4++) {
            if (frameEditorFragment.categoryAdapter.getCategory(i4) == null) {
                i2 = 0;
            } else {
                i2 = frameEditorFragment.categoryAdapter.getCategory(i4).frames.size();
            }
            frameEditorFragment.frameCount = i2 + frameEditorFragment.frameCount;
        }
        int i5 = frameEditorFragment.frameCount;
        int findFirstVisibleItemPosition = frameEditorFragment.thumbLayoutManager.findFirstVisibleItemPosition();
        int findLastVisibleItemPosition = frameEditorFragment.thumbLayoutManager.findLastVisibleItemPosition();
        if (i5 < findFirstVisibleItemPosition) {
            frameEditorFragment.hasFrames = true;
            frameEditorFragment.thumbList.scrollToPosition(i5);
        } else if (i5 <= findLastVisibleItemPosition) {
            frameEditorFragment.adWatched = true;
            int left = frameEditorFragment.thumbList.getChildAt(i5 - findFirstVisibleItemPosition).getLeft();
            frameEditorFragment.thumbList.scrollBy(left, 0);
        } else {
            frameEditorFragment.adWatched = true;
            frameEditorFragment.thumbList.scrollToPosition(i5);
        }
        frameEditorFragment.scrollToIndex(i);
    }
}

/*
 * Lays out adapter items in one endless row by reusing positions modulo the item count.
 * onLayoutChildren fills the visible width from position 0. Each scroll call first attaches
 * wrapped items on the side that content comes from, then shifts every child and recycles the ones
 * that left the other side. Child index order always matches on-screen order, which the edge
 * lookups and the recycling scans depend on.
 */
package photoeditor.ai.photo.editor.photoeditorpro.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 无限循环自定义 LayoutManager。
 */
public class LoopLayoutManager extends RecyclerView.LayoutManager {

    @Override
    public final RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // With wrap-content defaults, each child's size comes from its own measurement rather than
        // from the parent.
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public final boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public final boolean canScrollHorizontally() {
        return true;
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // An empty adapter returns here with nothing laid out, which also keeps the modulo by
        // getItemCount() below from dividing by zero. The pre-layout pass is skipped.
        if (getItemCount() <= 0 || state.isPreLayout()) {
            return;
        }
        // Relayout starts from an empty row, but the scrapped views can be handed back by
        // getViewForPosition.
        detachAndScrapAttachedViews(recycler);

        int startLeft = getPaddingLeft();
        int startTop = getPaddingTop();

        int left = startLeft;
        // i keeps counting past the item count: with 3 items, i = 3 maps to position 0, so the row
        // repeats items until it is wide enough.
        int i = 0;

        // 先把屏幕填满
        while (left <= getWidth() - getPaddingRight()) {
            // 用 i 自增来循环使用 adapter 的 position
            View child = recycler.getViewForPosition(i % getItemCount());
            addView(child);
            measureChildWithMargins(child, 0, 0);

            int right = left + getDecoratedMeasuredWidth(child);
            int bottom = startTop + getDecoratedMeasuredHeight(child);

            layoutDecorated(child, left, startTop, right, bottom);
            // Example with no padding, width 1000 and 300-wide children: the lefts are 0, 300, 600
            // and 900, then left becomes 1200 and the loop stops, so the last child overhangs the
            // right edge.
            left = right;
            i++;
        }
    }

    /**
     * The whole dx is always returned as consumed, so the row never reaches an end.
     */
    @Override
    public final int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // dx > 0 向左滚动，即手指向左划显示后面的数据
        boolean toLeft = dx > 0;
        if (getChildCount() != 0) {
            // 在尾部不断添加
            if (toLeft) {
                // The adapter position of the rightmost child is the starting point for the next
                // wrapped position.
                View lastChild = getChildAt(getChildCount() - 1);
                int pos = getPosition(lastChild);
                while (lastChild.getRight() < getWidth() - getPaddingRight()) {
                    // With 5 items, pos 4 gives (4 + 1) % 5 = 0, so the row wraps back to the
                    // first item.
                    int newPos = (pos + 1) % getItemCount();
                    if (newPos < 0) {
                        newPos += getItemCount();
                    }
                    View child = recycler.getViewForPosition(newPos);
                    addView(child);
                    measureChildWithMargins(child, 0, 0);

                    // Each new child starts at the previous child's right edge, with its top
                    // pinned to the top padding.
                    int left = lastChild.getRight();
                    int right = left + getDecoratedMeasuredWidth(child);
                    int top = getPaddingTop();
                    int bottom = top + getDecoratedMeasuredHeight(child);
                    layoutDecorated(child, left, top, right, bottom);
                    lastChild = child;
                    pos = newPos;
                }
            // 在头部不断添加
            } else {
                View firstChild = getChildAt(0);
                int pos = getPosition(firstChild);
                while (firstChild.getLeft() > getPaddingLeft()) {
                    // Java's % keeps the sign of its left operand, so with 5 items and pos 0, (0 -
                    // 1) % 5 = -1, and the correction below turns it into 4.
                    int newPos = (pos - 1) % getItemCount();
                    if (newPos < 0) {
                        newPos += getItemCount();
                    }
                    View child = recycler.getViewForPosition(newPos);
                    // Inserting at index 0 keeps child order left to right, so getChildAt(0) stays
                    // the leftmost child.
                    addView(child, 0);
                    measureChildWithMargins(child, 0, 0);

                    int right = firstChild.getLeft();
                    int left = right - getDecoratedMeasuredWidth(child);
                    int top = getPaddingTop();
                    int bottom = top + getDecoratedMeasuredHeight(child);
                    layoutDecorated(child, left, top, right, bottom);
                    firstChild = child;
                    pos = newPos;
                }
            }
        }

        // A positive dx moves every child left by dx pixels.
        offsetChildrenHorizontal(-dx);

        recycleOffscreenViews(recycler, toLeft);

        return dx;
    }

    /**
     * Mirrors scrollHorizontallyBy along the vertical axis: it uses tops and bottoms instead of
     * lefts and rights, wraps positions the same way, and reports the whole dy as consumed.
     */
    @Override
    public final int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // dy > 0 向上滚动，即手指向上划显示后面的数据
        boolean toTop = dy > 0;
        if (getChildCount() != 0) {
            // 在尾部不断添加
            if (toTop) {
                View lastChild = getChildAt(getChildCount() - 1);
                int pos = getPosition(lastChild);
                while (lastChild.getBottom() < getHeight() - getPaddingBottom()) {
                    int newPos = (pos + 1) % getItemCount();
                    if (newPos < 0) {
                        newPos += getItemCount();
                    }
                    View child = recycler.getViewForPosition(newPos);
                    addView(child);
                    measureChildWithMargins(child, 0, 0);

                    int left = getPaddingLeft();
                    int right = left + getDecoratedMeasuredWidth(child);
                    int top = lastChild.getBottom();
                    int bottom = top + getDecoratedMeasuredHeight(child);
                    layoutDecorated(child, left, top, right, bottom);
                    lastChild = child;
                    pos = newPos;
                }
                // 在头部不断添加
            } else {
                View firstChild = getChildAt(0);
                int pos = getPosition(firstChild);
                while (firstChild.getTop() > getPaddingTop()) {
                    int newPos = (pos - 1) % getItemCount();
                    if (newPos < 0) {
                        newPos += getItemCount();
                    }
                    View child = recycler.getViewForPosition(newPos);
                    addView(child, 0);
                    measureChildWithMargins(child, 0, 0);

                    int left = getPaddingLeft();
                    int right = left + getDecoratedMeasuredWidth(child);
                    int bottom = firstChild.getTop();
                    int top = bottom - getDecoratedMeasuredHeight(child);
                    layoutDecorated(child, left, top, right, bottom);
                    firstChild = child;
                    pos = newPos;
                }
            }
        }

        offsetChildrenVertical(-dy);

        recycleOffscreenViews(recycler, toTop);

        return dy;
    }

    /**
     * Scans inward from the side the content is leaving and stops at the first child that is still
     * visible. When moving left, it removes children whose right edge is left of the left padding.
     * Otherwise it removes children whose left edge is past the width minus the right padding.
     * getChildAt returns null once the index leaves the child range, which ends the scan when
     * every child has been removed.
     */
    public final void recycleOffscreenViews(RecyclerView.Recycler recycler, boolean toLeft) {
        if (toLeft) {
            for (int i = 0; ; i++) {
                View view = getChildAt(i);
                if (view == null) {
                    // 不在屏幕内的已全部回收
                    break;
                }
                if (view.getRight() >= getPaddingLeft()) {
                    // 还有在屏幕内的，跳出循环
                    break;
                }
                removeAndRecycleView(view, recycler);
            }
        } else {
            for (int i = getChildCount() - 1; ; i--) {
                View view = getChildAt(i);
                if (view == null) {
                    break;
                }
                if (view.getLeft() <= getWidth() - getPaddingRight()) {
                    break;
                }
                removeAndRecycleView(view, recycler);
            }
        }
    }

}

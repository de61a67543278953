/*
 * A linear layout manager that centres the target item. scrollToPosition offsets the item by half
 * the free space left after the first visible child's size. Smooth scrolling is handed to a
 * fixed-speed scroller aimed at the position.
 */
package photoeditor.ai.photo.editor.photoeditorpro.utils.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.FixedSpeedSmoothScroller;

public class CenterLayoutManager extends LinearLayoutManager {

    public CenterLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public CenterLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public final void scrollToPosition(int position) {
        // Uses the extent along the scroll axis: width when horizontal, height when vertical.
        int widthSpec = getOrientation() == HORIZONTAL ? getWidth() : getHeight();
        int childSpec = 0;
        if (getChildCount() > 0) {
            View firstChildView = getChildAt(0);
            // The first child's decorated size stands in for the target item's size. This assumes
            // items are the same size along the scroll axis.
            childSpec =
                getOrientation() == HORIZONTAL ?
                getDecoratedMeasuredWidth(firstChildView) :
                    getDecoratedMeasuredHeight(firstChildView);
        }
        // With a 1080px width and a 200px child, the offset is (1080 - 200) / 2 = 440. With no
        // children, the offset is half the width, so the item starts at the centre.
        scrollToPositionWithOffset(position, (widthSpec - childSpec) / 2);
    }

    @Override
    public final void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new FixedSpeedSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}

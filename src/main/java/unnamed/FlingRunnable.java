/*
 * Drives a fling on a StitchItemView one animation frame at a time. schedule posts this runnable,
 * and each run advances the OverScroller and moves the view's mainOffset by the scrolled distance.
 * The runnable reposts itself until the scroller finishes or an end is reached. The running and
 * pending flags keep a schedule() made during run from posting twice.
 */
package unnamed;

import android.view.View;
import android.widget.OverScroller;

import java.util.WeakHashMap;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.stitchitem.StitchItemView;

public final class FlingRunnable implements Runnable {
    public final OverScroller scroller;
    public final StitchItemView view;
    /**
     * Holds the scroller position from the previous frame, so each frame applies only the change.
     * run never resets it.
     */
    public int lastOffset;
    public boolean running;
    public boolean pending;

    public FlingRunnable(StitchItemView view) {
        this.view = view;
        lastOffset = 0;
        running = false;
        pending = false;
        scroller = new OverScroller(view.getContext(), new EaseOutQuintInterpolator());
    }

    public final void schedule() {
        if (running) {
            pending = true;
        } else {
            View v = view;
            v.removeCallbacks(this);
            WeakHashMap animatorMap = null;
            v.postOnAnimation(this);
        }
    }

    @Override
    public final void run() {
        pending = false;
        running = true;
        OverScroller s = scroller;
        if (s.computeScrollOffset()) {
            StitchItemView v = view;
            int offset;
            if (v.orientation == 2) {
                int y = s.getCurrY();
                offset = y - lastOffset;
                lastOffset = y;
            } else {
                int x = s.getCurrX();
                offset = x - lastOffset;
                lastOffset = x;
            }
            // Scroller pixels are divided by scale and subtracted, so a scroller move of +30 at
            // scale 2 lowers mainOffset by 15.
            v.mainOffset -= offset / v.scale;

            float bitmapsSize = StitchItemView.maxOffsetOf(v);
            float offsetDelta = v.mainOffset;
            float offsetLeft = v.renderer.offset;

            // mainOffset is held between renderer.offset and maxOffsetOf(v). Reaching either end
            // pins it there and aborts the scroller, so the next run finds computeScrollOffset
            // false and stops.
            if (offsetDelta < offsetLeft) {
                v.mainOffset = offsetLeft;
                v.removeCallbacks(this);
                s.abortAnimation();
            } else if (offsetDelta > bitmapsSize) {
                v.mainOffset = bitmapsSize;
                v.removeCallbacks(this);
                s.abortAnimation();
            }
            v.clampOffsets();
            v.invalidate();
            // running is still true here, so this call only sets pending. The actual post happens
            // at the end of run.
            schedule();
        }
        running = false;
        if (pending) schedule();
    }
}

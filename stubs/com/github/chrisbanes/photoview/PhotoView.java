// Stand-in for the PhotoView library's com.github.chrisbanes.photoview.PhotoView (the library is not available):
// a plain image view that reports single taps to its OnViewTapListener; it does not zoom.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Reports confirmed single taps, with their coordinates, to the listener but, unlike the library's
 * PhotoView, offers no pinch or double-tap zoom and no panning.
 */
public class PhotoView extends AppCompatImageView {
    private final PhotoViewAttacher attacher = new PhotoViewAttacher(this);
    private OnViewTapListener viewTapListener;
    private final GestureDetector tapDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return viewTapListener != null;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                OnViewTapListener listener = viewTapListener;
                if (listener == null) {
                    return false;
                }
                listener.onViewTap(PhotoView.this, e.getX(), e.getY());
                return true;
            }
        });
    }

    public PhotoViewAttacher getAttacher() {
        return attacher;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        viewTapListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = tapDetector.onTouchEvent(event);
        return super.onTouchEvent(event) || handled;
    }
}

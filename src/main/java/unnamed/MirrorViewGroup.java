/*
 * View group that draws another view, sourceView, in its own place. While attached it tags the
 * source with itself, registers a pre-draw listener on the source's tree and hides the source with
 * transition visibility. Each onDraw briefly makes the source visible and invalidates it, hides it
 * again, then draws it through drawMatrix. The tag lets setVisibility confirm this mirror still
 * owns the source before changing it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class MirrorViewGroup extends ViewGroup implements LoadingVisibilityListener {
    public static final int NONE = 0;
    /**
     * Added to the source's ViewTreeObserver on attach and removed on detach.
     */
    public final PreDrawListener preDrawListener = new PreDrawListener(this, 1);
    public ViewGroup parentGroup;
    public Matrix drawMatrix;
    public int layerType;
    public View overlayView;
    public final View sourceView;


    public MirrorViewGroup(View sourceView) {
        super(sourceView.getContext());
        this.sourceView = sourceView;
        // View groups skip onDraw unless this is false, and onDraw is where the source gets drawn.
        this.setWillNotDraw(false);
        this.setClipChildren(false);
        this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public final void attachView(ViewGroup parentGroup, View overlayView) {
        this.parentGroup = parentGroup;
        this.overlayView = overlayView;
    }

    /**
     * Left empty because the mirror has no children to place; the source is drawn directly in
     * onDraw.
     */
    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {

    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        View source = this.sourceView;
        source.setTag(R.id.mirror_view_tag, this);
        ViewTreeObserver observer = source.getViewTreeObserver();
        PreDrawListener listener = this.preDrawListener;
        observer.addOnPreDrawListener(listener);
        // 4 is View.INVISIBLE; the parent is invalidated next so it redraws without the source.
        ViewAnimationUtils2.setTransitionVisibility(source, 4);
        View parent = (View) source.getParent();
        if (parent != null) {
            parent.invalidate();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        View source = this.sourceView;
        ViewTreeObserver observer = source.getViewTreeObserver();
        PreDrawListener listener = this.preDrawListener;
        observer.removeOnPreDrawListener(listener);
        ViewAnimationUtils2.setTransitionVisibility(source, 0);
        source.setTag(R.id.mirror_view_tag, null);
        View parent = (View) source.getParent();
        if (parent != null) {
            parent.invalidate();
        }
        // The source is restored and untagged before the superclass detaches.
        super.onDetachedFromWindow();
    }

    @Override
    public final void setVisibility(int visibility) {
        super.setVisibility(visibility);
        int status = 0;

        View source = this.sourceView;
        // Another mirror may have re-tagged the source, and then this one leaves it alone.
        MirrorViewGroup group = (MirrorViewGroup) source.getTag(R.id.mirror_view_tag);
        if (group == this) {
            // The source stays hidden while this copy is visible
            if (visibility == 0) {
                status = 4;
            }
            ViewAnimationUtils2.setTransitionVisibility(source, status);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Z drawing is switched on only around this draw and switched off after it.
        ResultUtils.enableZ(canvas, true);
        canvas.setMatrix(this.drawMatrix);
        View source = this.sourceView;
        // The source is made visible just long enough to be invalidated, then hidden again before
        // drawChild paints it here.
        ViewAnimationUtils2.setTransitionVisibility(source, 0);
        source.invalidate();
        ViewAnimationUtils2.setTransitionVisibility(source, 4);
        View view = source;
        long time = this.getDrawingTime();
        this.drawChild(canvas, view, time);
        ResultUtils.enableZ(canvas, false);
    }
}

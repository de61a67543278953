/*
 * Draws one bitmap through a shared Matrix, clipped to a shared RectF, and animates between a
 * start and an end transform and clip. animateTransition builds a linear 0-to-1 ValueAnimator. Its
 * update listener receives this view plus the start and end values, and a second listener is
 * attached with this view. onDraw renders whatever matrix and clipBounds currently hold. Callers
 * set the public bitmap field directly and may register a Function0 end callback.
 */
package photoeditor.ai.photo.editor.photoeditorpro.utils.animation;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import kotlin.jvm.functions.Function0;
import unnamed.AnimationListener;
import unnamed.BitmapUtils2;
import unnamed.ExceptionFactory;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PathUtils2;
import unnamed.TransitionUpdateListener;

public final class TransitionCanvasView extends View {
    public static final int STABILITY = 0;
    /**
     * Bitmap filtering smooths the image when the matrix scales or rotates it.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Matrix matrix = new Matrix();
    public final RectF clipBounds = new RectF();
    public Bitmap bitmap;
    public ValueAnimator animator;
    public Function0 animationEndListener;

    public TransitionCanvasView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        ExceptionFactory.checkArgs(context, "CG8GdDR4dA==", "ilLeCoDO", "VG8LdCF4dA==", "cTuvxp0j");
        // The layer type comes from a helper check on the context: hardware when it returns true,
        // software otherwise.
        setLayerType(PathUtils2.isHardwareAccelerated(getContext()) ? LAYER_TYPE_HARDWARE : LAYER_TYPE_SOFTWARE, null);
    }

    public final boolean isAnimating() {
        ValueAnimator running = animator;
        return running != null && running.isRunning();
    }

    public final void animateTransition(Matrix startMatrix, Matrix endMatrix, RectF startClip, RectF endClip, long durationMs) {
        Intrinsics.checkNotNullParameter(startMatrix, "startMatrix");
        Intrinsics.checkNotNullParameter(endMatrix, "endMatrix");
        // If a transition is running, the new one starts from the values now on screen rather than
        // the caller's start, so retargeting mid-animation does not jump. Copies are taken because
        // matrix and clipBounds are the live fields that drawing reads.
        Matrix currentMatrix = isAnimating() ? new Matrix(matrix) : startMatrix;
        RectF currentClip = isAnimating() ? new RectF(clipBounds) : startClip;
        ValueAnimator running = animator;
        // Only one animator is kept, so the old one is cancelled before its replacement is stored.
        if (running != null) {
            running.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMs);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new TransitionUpdateListener(this, currentMatrix, endMatrix, currentClip, endClip));
        animator.addListener(new AnimationListener(this, 8));
        animator.start();
        this.animator = animator;
    }

    public final Function0 getOnAnimationEndListener() {
        return animationEndListener;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ValueAnimator running = animator;
        if (running != null) {
            // Listeners are removed before cancel because cancel would otherwise deliver cancel
            // and end callbacks to a view that is leaving the window.
            running.removeAllListeners();
            running.removeAllUpdateListeners();
            running.cancel();
        }
        animator = null;
        bitmap = null;
        animationEndListener = null;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        Bitmap image = bitmap;
        // Nothing is drawn until a bitmap is set and the helper accepts it.
        if (image == null || !BitmapUtils2.isUsableBitmap(image)) {
            return;
        }
        Matrix transform = matrix;
        RectF clip = clipBounds;
        int save = canvas.save();
        canvas.clipRect(clip);
        // restoreToCount sits in finally so the clip never carries over to later drawing, even if
        // drawBitmap throws.
        try {
            canvas.drawBitmap(image, transform, paint);
        } finally {
            canvas.restoreToCount(save);
        }
    }

    public final void setOnAnimationEndListener(Function0 listener) {
        animationEndListener = listener;
    }
}

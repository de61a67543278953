/*
 * Animates an ImageView's picture between two scale types. For each type it computes the matrix
 * ImageView would use, then lets a ValueAnimator drive the image matrix from the start values
 * toward the end ones through ImageMatrixAnimator. During the animation the view stays in MATRIX
 * mode; at the end the real target type is set, so later layouts follow it. Only one animation
 * runs at a time, because a new start cancels the previous one.
 */
package photoeditor.ai.photo.editor.photoeditorpro.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.ImageMatrixAnimator;

// An image view that can move its picture smoothly from one scale type to another (e.g. center crop to fit
// center in the gallery grid): setAnimatedScaleType + setAnimDuration, then startScaleTypeAnimation after animDelay.
public class AnimatedImageView extends AppCompatImageView {
    public static int initMarker;

    public ScaleType targetScaleType;
    /**
     * Duration in milliseconds, 300 unless setAnimDuration changes it.
     */
    public int animDuration = 300;
    public long animDelay;
    public ValueAnimator animator;

    public AnimatedImageView(Context context) {
        super(context);
    }

    public AnimatedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnimatedScaleType(ScaleType scaleType) {
        this.targetScaleType = scaleType;
    }

    public void setAnimDuration(int duration) {
        this.animDuration = duration;
    }

    // Animates the picture's matrix from the current scale type to the target one.
    public void startScaleTypeAnimation() {
        ScaleType target = targetScaleType;
        Drawable drawable = getDrawable();
        // Does nothing without a target or when that type is already in effect. During an
        // animation the current type is MATRIX, so a new target still goes ahead.
        if (target == null || target == getScaleType()) {
            return;
        }
        // Without a drawable of known size, or before layout, there is nothing to interpolate, so
        // the type is set at once.
        if (drawable == null || getWidth() == 0 || getHeight() == 0
                || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            setScaleType(target);
            return;
        }
        if (animator != null) {
            // Cancelling runs the old listener's onAnimationEnd, which sets that run's target type
            // and clears animator, so the start matrix below is measured from there.
            animator.cancel();
        }
        float[] start = new float[9];
        matrixFor(getScaleType(), drawable).getValues(start);
        float[] end = new float[9];
        matrixFor(target, drawable).getValues(end);
        // ImageView honours the image matrix the update listener sets only while in MATRIX mode.
        setScaleType(ScaleType.MATRIX);
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(animDuration);
        // Matrix value indices 2 and 5 are the x and y translation, and 0 and 4 the x and y scale;
        // only these four differences are passed.
        valueAnimator.addUpdateListener(new ImageMatrixAnimator(start, end[2] - start[2], end[5] - start[5],
                end[0] - start[0], end[4] - start[4], this));
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                setScaleType(target);
                animator = null;
            }
        });
        animator = valueAnimator;
        valueAnimator.start();
    }

    // The matrix an ImageView uses to draw the drawable with the given scale type.
    public Matrix matrixFor(ScaleType scaleType, Drawable drawable) {
        // Sizes exclude padding, because ImageView shifts the canvas by the padding when drawing,
        // so the offsets here are within the content area.
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float width = drawable.getIntrinsicWidth();
        float height = drawable.getIntrinsicHeight();
        Matrix matrix = new Matrix();
        if (scaleType == ScaleType.MATRIX) {
            matrix.set(getImageMatrix());
        } else if (scaleType == ScaleType.CENTER_CROP) {
            // Example: a 200x100 view and a 100x100 drawable give scale max(2, 1) = 2, so the
            // 200x200 picture is moved by (0, -50) and its top and bottom are cut.
            float scale = Math.max(viewWidth / width, viewHeight / height);
            matrix.setScale(scale, scale);
            matrix.postTranslate((viewWidth - width * scale) / 2f, (viewHeight - height * scale) / 2f);
        } else if (scaleType == ScaleType.CENTER) {
            matrix.setTranslate((viewWidth - width) / 2f, (viewHeight - height) / 2f);
        } else if (scaleType == ScaleType.CENTER_INSIDE) {
            // Never enlarges: with the same sizes, min(1, min(2, 1)) = 1, and the picture sits at
            // (50, 0).
            float scale = Math.min(1f, Math.min(viewWidth / width, viewHeight / height));
            matrix.setScale(scale, scale);
            matrix.postTranslate((viewWidth - width * scale) / 2f, (viewHeight - height * scale) / 2f);
        } else if (scaleType == ScaleType.FIT_XY) {
            matrix.setScale(viewWidth / width, viewHeight / height);
        } else {
            Matrix.ScaleToFit fit = scaleType == ScaleType.FIT_START ? Matrix.ScaleToFit.START
                    : scaleType == ScaleType.FIT_END ? Matrix.ScaleToFit.END : Matrix.ScaleToFit.CENTER;
            // setRectToRect keeps the aspect ratio; FIT_START and FIT_END align to the start or
            // end, and every other type left here is centred.
            matrix.setRectToRect(new RectF(0, 0, width, height), new RectF(0, 0, viewWidth, viewHeight), fit);
        }
        return matrix;
    }
}

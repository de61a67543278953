/*
 * Base GL view for image editing. It sets up a non-opaque surface for GLES client version 2, with
 * a custom config chooser and a context factory whose target field exposes the EGL context. It
 * then holds one FilterRenderer and one GestureController. The controller's transformer receives
 * the renderer as its image state when the controller is installed, so setGLRenderer must run
 * before setGestureListener. zoomToRect animates the transformer's MVP matrix toward a rectangle,
 * and shutdownRenderThread queues a last GL task before releasing the thread.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.RectF;
import android.opengl.Matrix;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import javax.microedition.khronos.egl.EGLContext;

public abstract class ImageGLView extends FaceOverlayController {
    public FilterRenderer renderer;
    public GestureController gestureListener;
    public final TypedHolder2 eglContextFactory;

    public ImageGLView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.setOpaque(false);
        this.setEGLContextClientVersion(2);
        this.setEGLConfigChooser(new EglConfigChooser(this, 8, 0));
        this.eglContextFactory = new TypedHolder2(6);
        this.setEGLContextFactory(this.eglContextFactory);
    }

    /**
     * Queues a DropdownRunnable of kind 12 on the GL thread, then releases the thread. A
     * NullPointerException from either step is reported to Crashlytics with an onDestroy message
     * instead of propagating. Any failure of the reporting itself is swallowed.
     */
    public final void shutdownRenderThread() {
        try {
            this.queueEvent(new DropdownRunnable(this, 12));
            this.releaseGlThread();
        } catch (NullPointerException e) {
            try {
                FirebaseCrashlytics.getInstance()
                        .recordException(new NullPointerException("onDestroy: mGLThread is NULL"));
            } catch (Throwable ignored) {
            }

        }
    }

    /**
     * Returns the context held in the target field of the factory built in the constructor.
     */
    public EGLContext getEglContext() {
        return (EGLContext) this.eglContextFactory.target;
    }

    public FilterRenderer getGLRenderer() {
        return this.renderer;
    }

    public GestureController getGestureListener() {
        return this.gestureListener;
    }

    /**
     * Does nothing unless a gesture controller, its transformer and the transformer's image state
     * all exist. It computes a target scale and translation, corrects them against the bounds
     * checks, then animates from the current matrix to that target over 300 ms.
     */
    public final void zoomToRect(RectF rect) {
        GestureController gestureListener = this.gestureListener;
        if (gestureListener != null) {
            ImageTransformer transformer = gestureListener.transformer;
            if (transformer != null && transformer.imageState != null) {
                float centerX = rect.centerX();
                float centerY = rect.centerY();
                FilterRenderer imageState = transformer.imageState;
                float targetWidth = imageState.imageWidth * 0.7F;
                float targetHeight = imageState.imageHeight * 0.7F;
                // The scale makes 70% of the image fill the rect along the tighter axis, capped at
                // 8. Example: image 1000x800 and rect 100x200 give max(700/100, 560/200) = 7.
                float max = Math.max(targetWidth / rect.width(), targetHeight / rect.height());
                float limitedScale = 8.0F;
                float scale = Math.min(max, 8.0F);
                FilterRenderer state = transformer.imageState;
                float endScale = 1.0F;
                // Rect center in normalized device coordinates
                float glX;
                if (state != null) {
                    // Pixels map to -1..1 with y flipped. Example: centerX 250 in width 1000 gives
                    // -0.5, and centerY 200 in height 800 gives 0.5.
                    glX = centerX / state.imageWidth * 2.0F - 1.0F;
                } else {
                    glX = 1.0F;
                }
                float glY;
                if (state != null) {
                    glY = 1.0F - centerY / state.imageHeight * 2.0F;
                } else {
                    glY = 1.0F;
                }
                float[] matrix;
                // The current scale and translation are saved first, so the matrix can be reset to
                // them before the animation starts.
                TransformValues start = new TransformValues((matrix = transformer.mvpMatrix)[0],
                        transformer.getTranslationX(), transformer.getTranslationY());
                FilterRenderer renderer = transformer.imageState;
                // The target offset is the NDC center times the zoom, divided by the renderer's
                // scaleY for x and scaleX for y; the matrix holds its negation.
                float offsetX = glX * scale / renderer.scaleY;
                float offsetY = glY * scale / renderer.scaleX;
                // The target is written into the live matrix for now, so isOutOfBounds and the
                // edge checks below test the zoomed state.
                matrix[0] = scale;
                matrix[5] = scale;
                matrix[12] = -offsetX;
                matrix[13] = -offsetY;
                float translateX = transformer.getTranslationX();
                float translateY = transformer.getTranslationY();
                float currentScale = matrix[0];
                float endX = 0.0F;
                // At scale 1 or less, the animation ends at scale 1 with zero translation on both
                // axes.
                if (currentScale <= 1.0F) {
                    translateY = 0.0F;
                } else {
                    // Above scale 8, bounds are tested on a copy limited to scale 8, with the
                    // translation rescaled about the rect center. Otherwise the target matrix
                    // itself is tested, and its scale becomes the limited scale.
                    if (currentScale > 8.0F) {
                        translateX = glX - (glX - transformer.getTranslationX()) / matrix[0] * 8.0F;
                        translateY = glY - (glY - transformer.getTranslationY()) / matrix[0] * 8.0F;
                        float[] limited = new float[16];
                        Matrix.setIdentityM(limited, 0);
                        limited[0] = 8.0F;
                        limited[5] = 8.0F;
                        limited[12] = translateX;
                        limited[13] = translateY;
                        transformer.isOutOfBounds(limited);
                    } else {
                        transformer.isOutOfBounds(matrix);
                        limitedScale = currentScale;
                    }
                    // If exactly one horizontal side is inside, x snaps so that side is flush.
                    // Example: scaleY times scale = 3 with only the right inside gives x = 1-3 =
                    // -2, and a fitting width gives 0. Both sides inside gives 0; neither keeps
                    // the computed x.
                    if (!transformer.isLeftInside() || !transformer.isRightInside()) {
                        if (transformer.isRightInside()) {
                            if (transformer.getScaleY() * limitedScale > 1.0F) {
                                translateX = 1.0F - transformer.getScaleY() * limitedScale;
                            } else {
                                translateX = 0.0F;
                            }
                        } else if (transformer.isLeftInside()) {
                            if (transformer.getScaleY() * limitedScale > 1.0F) {
                                translateX = transformer.getScaleY() * limitedScale - 1.0F;
                            } else {
                                translateX = 0.0F;
                            }
                        }
                    } else {
                        translateX = 0.0F;
                    }
                    // Vertical follows the same rule with getScaleX. Only top inside gives
                    // scaleX*s-1, only bottom inside gives 1-scaleX*s, and both inside gives 0.
                    // Neither inside keeps the computed y. The end scale is the limited scale in
                    // every branch.
                    if (!transformer.isBottomInside() || !transformer.isTopInside()) {
                        if (transformer.isTopInside()) {
                            if (transformer.getScaleX() * limitedScale > 1.0F) {
                                endX = transformer.getScaleX() * limitedScale - 1.0F;
                            }
                            endScale = limitedScale;
                            translateY = endX;
                        } else if (!transformer.isBottomInside()) {
                            endScale = limitedScale;
                        } else {
                            if (transformer.getScaleX() * limitedScale > 1.0F) {
                                endX = 1.0F - transformer.getScaleX() * limitedScale;
                            }
                            endScale = limitedScale;
                            translateY = endX;
                        }
                    } else {
                        endScale = limitedScale;
                        translateY = endX;
                    }
                    endX = translateX;
                }
                float startScale = start.scale;
                float startX = start.translateX;
                float startY = start.translateY;
                // The matrix is restored to the saved values, so the animation starts from what is
                // on screen rather than jumping to the target.
                matrix[0] = startScale;
                matrix[5] = startScale;
                matrix[12] = startX;
                matrix[13] = startY;
                ValueAnimator scaleAnimator = ValueAnimator.ofFloat(startScale, endScale);
                ValueAnimator xAnimator = ValueAnimator.ofFloat(start.translateX, endX);
                ValueAnimator yAnimator = ValueAnimator.ofFloat(start.translateY, translateY);
                AnimatedTransformUpdater updater = new AnimatedTransformUpdater(start, scaleAnimator, xAnimator, yAnimator, transformer);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(scaleAnimator, xAnimator, yAnimator);
                set.setInterpolator(new AccelerateDecelerateInterpolator());
                // The updater is built with the saved start, all three animators and the
                // transformer, but it is attached only to the y animator. That animator runs in
                // the same set, with the same duration and interpolator as the other two.
                yAnimator.addUpdateListener(updater);
                yAnimator.addListener(updater);
                set.setDuration(300);
                set.start();
            }
        }

    }

    /**
     * Has no effect until a gesture controller is installed.
     */
    public void setForbiddenTouch(boolean forbidden) {
        GestureController gestureListener = this.gestureListener;
        if (gestureListener != null) {
            gestureListener.forbiddenTouch = forbidden;
        }

    }

    /**
     * Only the first renderer is accepted; later calls return early, so a renderer cannot be
     * swapped once set. The render mode is set to 0 after attaching.
     */
    public void setGLRenderer(FilterRenderer renderer) {
        if (this.renderer != null) {
            return;
        }
        this.setRenderer(renderer);
        this.renderer = renderer;
        this.setRenderMode(0);
    }

    /**
     * The controller's transformer must be non-null. Whatever renderer is set now, possibly null,
     * becomes its image state, and zoomToRect is a no-op while that state is null.
     */
    public void setGestureListener(@NonNull GestureController listener) {
        this.setOnTouchListener(listener);
        this.gestureListener = listener;
        FilterRenderer renderer = this.renderer;
        listener.transformer.imageState = renderer;
    }

    public void setScaleMax(float scaleMax) {
        GestureController gestureListener = this.gestureListener;
        if (gestureListener != null) {
            gestureListener.getClass();
        }

    }

    /**
     * Flips the compare flag on the renderer's filter manager and requests a redraw. Calls before
     * a renderer is set are ignored.
     */
    public void setShowCompare(boolean showCompare) {
        FilterRenderer renderer = this.renderer;
        if (renderer != null) {
            renderer.filterManager.showCompare = showCompare;
            this.requestRender();
        }

    }
}

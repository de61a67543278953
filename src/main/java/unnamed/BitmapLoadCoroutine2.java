/*
 * Suspend lambda that prepares a RetouchPageFragment's intensity controls for the tool chosen by
 * mode, first loading a preview bitmap when mode is 0 and the fragment has none. In state 0 it
 * reads the first layer's value for mode, and may suspend in loadPreviewBitmap with that layer
 * parked in currentItem. State 1 resumes with the loaded Pair. A successful load installs the
 * bitmap, sets full intensity and plays the loading animation. Every path that doesn't return
 * early then resets the seek bar, toggles the compare button and hands the bitmap and layers to
 * the editor surface.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import android.graphics.Bitmap;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

import androidx.fragment.app.FragmentActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.IndicatorSeekBar;

public final class BitmapLoadCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 before the first run and 1 while suspended in loadPreviewBitmap; any other value fails.
     */
    public int state;
    public final int mode;
    /**
     * Keeps layer 0 across the suspension so state 1 can set its alpha.
     */
    public PositionParams currentItem;
    public final RetouchPageFragment fragment;

    public BitmapLoadCoroutine2(RetouchPageFragment retouchPageFragment, int mode, Continuation continuation) {
        super(2, continuation);
        this.fragment = retouchPageFragment;
        this.mode = mode;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BitmapLoadCoroutine2(this.fragment, this.mode, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        EditImageActivity editImageActivity;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        Unit unit = Unit.INSTANCE;
        RetouchPageFragment retouchPageFragment = this.fragment;
        PositionParams positionParams = null;
        float f = 0.0f;
        // set once obj holds the result of loading the preview bitmap
        boolean loaded = false;
        switch (i) {
            case 0:
                ResultUtils.throwOnFailure(obj);
                // layers must hold at least one entry. Its stored value for mode becomes the
                // slider position, e.g. 0.35 shows as 35.
                PositionParams positionParams2 = (PositionParams) retouchPageFragment.layers.get(0);
                int i2 = this.mode;
                f = FaceAdjustments.get(positionParams2, i2);
                // Only mode 0 checks the preview: a null or recycled bitmap forces a reload, while
                // a usable one goes straight to selecting item 0.
                if (i2 == 0) {
                    Bitmap bitmap = retouchPageFragment.previewBitmap;
                    if (bitmap == null || bitmap.isRecycled()) {
                        FragmentActivity activity = retouchPageFragment.getActivity();
                        if (activity instanceof EditImageActivity) {
                            editImageActivity = (EditImageActivity) activity;
                        } else {
                            editImageActivity = null;
                        }
                        // The bitmap cache comes from EditImageActivity, so without one the
                        // coroutine ends before changing any view.
                        if (editImageActivity == null) {
                            return unit;
                        }
                        RetouchPageFragment retouchPageFragment2 = retouchPageFragment;
                        Bitmap bitmap2 = retouchPageFragment.sourceBitmap;
                        BitmapCache2 bitmapCache2 = editImageActivity.bitmapCache;
                        // The layer and the next state are stored before the call, so a resumption
                        // lands in state 1 with the layer at hand.
                        this.currentItem = positionParams2;
                        this.state = 1;
                        obj = RetouchPageFragment.loadPreviewBitmap(retouchPageFragment2, bitmap2, bitmapCache2, this);
                        // Suspended: the result arrives later through state 1.
                        if (obj == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                        // The load finished without suspending, so its result is handled in this
                        // same call.
                        positionParams = positionParams2;
                        loaded = true;
                        break;
                    }
                }
                if (i2 == 0) {
                    ImageListener imageListener = retouchPageFragment.toolAdapter;
                    if (imageListener != null) {
                        imageListener.selectItem(0);
                    }
                }
                break;
            case 1:
                // Restores the layer parked before suspending; a failed load is rethrown by the
                // next line.
                positionParams = this.currentItem;
                ResultUtils.throwOnFailure(obj);
                loaded = true;
                break;
            default:
                // Any state other than 0 or 1 is an invalid resumption.
                throw new IllegalStateException(StringCodec.decode("", ""));
        }
        if (loaded) {
            // The load result is a Pair whose second element is the bitmap.
            Bitmap bitmap3 = (Bitmap) ((Pair) obj).getSecond();
            // All three checks must pass; otherwise the coroutine ends without resetting the seek
            // bar or refreshing the surface.
            if (!retouchPageFragment.isAdded() || !BitmapUtils.isUsable(bitmap3) || !retouchPageFragment.skipPreview) {
                return unit;
            }
            retouchPageFragment.sourceBitmap = bitmap3;
            retouchPageFragment.previewBitmap = bitmap3;
            // A freshly loaded bitmap starts at full intensity, which the slider later shows as
            // 100.
            f = 1.0f;
            positionParams.alpha = 1.0f;
            retouchPageFragment.updateToolLabel();
            ImageListener imageListener2 = retouchPageFragment.toolAdapter;
            if (imageListener2 != null) {
                imageListener2.selectItem(0);
            }
            ImageListener imageListener3 = retouchPageFragment.toolAdapter;
            if (imageListener3 != null) {
                imageListener3.markTool(0, true, true);
            }
            LottieAnimationView lottieAnimationView = retouchPageFragment.loadingAnimation;
            if (lottieAnimationView != null) {
                lottieAnimationView.setVisibility(View.VISIBLE);
                // The listener is attached before playAnimation so the end of this run is
                // delivered to it.
                AnimatorEndListener animatorEndListener = new AnimatorEndListener(retouchPageFragment, 5);
                lottieAnimationView.addAnimatorListener(animatorEndListener);
                lottieAnimationView.playAnimation();
            }
        }
        IndicatorSeekBar indicatorSeekBar = retouchPageFragment.intensitySeekBar;
        Intrinsics.checkNotNull(indicatorSeekBar);
        // The bar is zeroed and its container shown before the real value is set below.
        indicatorSeekBar.setSeekBarCurrent(0);
        ViewUtils.setVisible(retouchPageFragment.seekBarContainer, true);
        if (retouchPageFragment.hasEdits()) {
            ViewUtils.setVisible(retouchPageFragment.compareButton, true);
        } else {
            ViewUtils.setVisible(retouchPageFragment.compareButton, false);
        }
        IndicatorSeekBar indicatorSeekBar2 = retouchPageFragment.intensitySeekBar;
        Intrinsics.checkNotNull(indicatorSeekBar2);
        // The cast truncates: 0.999 gives 99 and 1.0 gives 100.
        indicatorSeekBar2.setSeekBarCurrent((int) (f * 100.0f));
        photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.BeautyEditorSurfaceView renderer = retouchPageFragment.editorSurface;
        if (renderer != null) {
            // On the loaded path, sourceBitmap is already the new bitmap when it reaches the
            // surface.
            renderer.update(retouchPageFragment.sourceBitmap, retouchPageFragment.layers);
        }
        return unit;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Runs a new instance from state 0 with Unit as the resume value.
        return ((BitmapLoadCoroutine2) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}

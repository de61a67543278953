package unnamed;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.internal.Intrinsics;

import android.animation.ValueAnimator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.android.billingclient.api.Purchase;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.crop.CropEditorView;
import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.FrameEditorView;

// Kind 1 moves CropEditorView's photo under the crop frame; 2 and 3 start the face beauty and retouch pages' work on
// their renderer's first frame (3 is onComplete's default branch); 4 moves FrameEditorView's photo (the default branches
// of onScroll and onScale; its gesture start and end have nothing to do, the view redraws after each touch). The billing
// listener (Listener5) and purchases (Listener6) kinds below are made by nothing and stay in comments.
public final class ViewTransitionAdapter implements GestureListener,
                                                    Callback2,
                                                                  LoadingVisibilityListener {

    public final int mode;
    public final Object target;

    public ViewTransitionAdapter(final Object obj,
                                 final int    i) {
        super();

        mode = i;
        target = obj;
    }

    private final void onScaleStart() {
    }

    private final void onScaleEnd() {
    }

    private final void onPanStart(float xStart, float yStart) {
    }

    private final void onPanEnd(float xEnd, float yEnd) {
    }

    private final void onAnimationStart() {
    }

    private final void onAnimationEnd() {
    }

    @Override
    public void onGestureEnd() {
        switch (mode) {
            case 1: {
                String tag = CropEditorView.TAG;
                CropEditorView cropEditorView = (CropEditorView) target;
                cropEditorView.getClass();
                cropEditorView.postDelayed(new ActionRunnable4(2, cropEditorView, true), 30L);
                cropEditorView.touchMode = CropState.IDLE;
                return;
            }

            default: {
                return;
            }
        }
    }

    @Override
    public void onScroll(final MotionEvent event,
                        final float alpha,
                        final float initialTranslationX) {
        switch (mode) {
            case 1: {
                CropState cropState = CropState.TRANSFORMING;
                CropEditorView cropEditorView = (CropEditorView) target;
                cropEditorView.touchMode = cropState;
                cropEditorView.imageMatrix.postTranslate(alpha, initialTranslationX);
                cropEditorView.invalidate();
                return;
            }

            default: {
                ((FrameEditorView) target).baseMatrix.postTranslate(alpha, initialTranslationX);
                return;
            }
        }
    }

    @Override
    public void onScale(final MotionEvent event,
                      float pressure,
                      final float relativeX,
                      final float relativeY) {
        switch (mode) {
            case 1: {
                CropState cropState = CropState.TRANSFORMING;
                CropEditorView cropEditorView = (CropEditorView) target;
                cropEditorView.touchMode = cropState;
                float mapRadius = cropEditorView.imageMatrix.mapRadius(cropEditorView.minCropSize);
                float min = Math.min(cropEditorView.cropBounds.width(), cropEditorView.cropBounds.height());
                if (pressure * mapRadius > min) {
                    pressure = min / mapRadius;
                }
                cropEditorView.imageMatrix.postScale(pressure, pressure, relativeX, relativeY);
                cropEditorView.invalidate();
                cropEditorView.needsRefresh = true;
                cropEditorView.updateCropInfo();
                return;
            }

            default: {
                FrameEditorView frameEditorView = (FrameEditorView) target;
                float zoom = frameEditorView.zoom * pressure;
                if (!(zoom < 0.2f) && !(zoom > 5.0f)) {
                    frameEditorView.zoom = zoom;
                    frameEditorView.baseMatrix.postScale(pressure, pressure, relativeX, relativeY);
                }
                return;
            }
        }
    }

    // a reset of the gesture: nothing to do
    public void onReset() {
    }

    @Override
    public void onFling(final float x, final float y) {
    }

    @Override
    public void onGestureStart() {
        switch (mode) {
            case 1: {
                String tag = CropEditorView.TAG;
                CropEditorView cropEditorView = (CropEditorView) target;
                ValueAnimator matrixAnimator = cropEditorView.matrixAnimator;
                if (matrixAnimator != null && matrixAnimator.isStarted()) {
                    cropEditorView.matrixAnimator.cancel();
                    return;
                }
                return;
            }

            default: {
                return;
            }
        }
    }

    @Override
    public void attachView(final ViewGroup     parent,
                           final View view) {

    }

    // kinds that nothing constructs (the purchase query's answer to a billing caller (Qj), the billing client's setup
    // listener of the billing lifecycle): kept as they were, not compiled
    /*
    @Override
    public void onPurchasesResult(final int billingResult,
                                  final ArrayList    newPurchases) {
        ResourceRepository companion = ResourceRepository.getInstance();
        companion.downloadListener = null;

        final Iterator it = newPurchases.iterator();
        while (it.hasNext()) {
            Purchase purchase = (Purchase) it.next();
            String   tag      = Strings.j("", "");
            Object    autoRenewing      = purchase != null ? Boolean.valueOf(purchase.c.optBoolean("autoRenewing")) : null;
            Object    acknowledged     = purchase != null ? Boolean.valueOf(purchase.c.optBoolean("acknowledged", true)) : null;
            Object    stateCode     = purchase != null ? Integer.valueOf(purchase.b()) : null;
            Logger2.log(tag, Strings.j("", "") + purchase + Strings.j("", "") + autoRenewing
                    + Strings.j("", "") + acknowledged + Strings.j("", "") + stateCode);
        }

        boolean hasAutoRenewing = true;

// This block computes `hasAutoRenewing` by iterating over newPurchases looking for a non-null item with "autoRenewing" true.
        {
            Iterator iter = newPurchases.iterator();
            boolean found = false;
            while (true) {
                if (!iter.hasNext()) {
                    found = false;
                    break;
                }
                Object next = iter.next();
                Purchase p = (Purchase) next;
                if (p != null && p.c.optBoolean("autoRenewing")) {
                    found = true;
                    break;
                }
            }
// `found` now holds whether there was an auto-renewing purchase
            hasAutoRenewing = found;
        }

        Boolean result = Boolean.valueOf(hasAutoRenewing);

        Qj callback = (Qj) target;

        callback.b(result);
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    @Override
    public void onBillingSetupFinished(final bg result) {
        Intrinsics.checkNotNullParameter(result, "billingResult");
        CommonUtils2.logBillingResult(result);
        int responseCode = result.a;
        if (responseCode == 0) {
            ApiResponse     billingClientLifecycle     = (ApiResponse) target;
            synchronized (billingClientLifecycle.taskQueue) {
                while (!((LinkedList) billingClientLifecycle.taskQueue).isEmpty()) {
                    ((Runnable) ((LinkedList) billingClientLifecycle.taskQueue).removeFirst()).run();
                }
            }
            ApiResponse billingClientLifecycle2 = (ApiResponse) target;
            billingClientLifecycle2.post(new SetupCompleteTask(billingClientLifecycle2));
            return;
        }
        Intrinsics.checkNotNullParameter("onBillingSetupFinished failed, responseCode: " + responseCode, "msg");
    }

    */

    @Override
    public void onComplete() {
        switch (mode) {
            case 2: {
                FaceBeautyFragment faceBeautyFragment = (FaceBeautyFragment) target;
                LifecycleOwner viewLifecycleOwner = faceBeautyFragment.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                Strings.launch(MiscUtils.getLifecycleScope(viewLifecycleOwner), null, null, new ResumeCaller(faceBeautyFragment, null), 3);
                return;
            }

            default: {
                RetouchPageFragment retouchPageFragment = (RetouchPageFragment) target;
                LifecycleOwner viewLifecycleOwner = retouchPageFragment.getViewLifecycleOwner();
                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                Strings.launch(MiscUtils.getLifecycleScope(viewLifecycleOwner), null, null, new Coroutine2(retouchPageFragment, null), 3);
                return;
            }
        }
    }

    @Override
    public void setVisibility(final int visibility) {
        ((View) target).setVisibility(visibility);
    }

    public static Class ghostViewClass;

    public static boolean ghostViewClassLoaded;

    public static Method addGhostMethod;

    public static boolean addGhostMethodLoaded;

    public static Method removeGhostMethod;

    public static boolean removeGhostMethodLoaded;

    public static void loadGhostViewClass() {
        if (!(ghostViewClassLoaded)) {
            try {
                ghostViewClass = Class.forName("android.view.GhostView");

            } catch (final ClassNotFoundException exception) {
                Log.i("GhostViewApi21", "Failed to retrieve GhostView class", exception);
            }
            ghostViewClassLoaded = true;
        }
    }
}

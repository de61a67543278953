/*
 * Pushes two segmentation bitmaps into the Effect engine and then refreshes the retouch page. The
 * first bitmap becomes the skin mask and the second the occlusion mask, but each is sent only
 * while the beauty filter in layer slot 3 is enabled with a positive skinColorItem. Afterwards the
 * editor surface is redrawn, and a pending apply request is completed by selecting tool 3. create
 * binds a fresh copy of the fragment and both bitmaps to a new continuation, invoke creates one
 * and runs it with Unit, and no step suspends.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import android.graphics.Bitmap;

import com.garnobex.effectsdk.Effect;

public final class ApplyMaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RetouchPageFragment this$0;
    public final Bitmap $m1;
    public final Bitmap $m2;

    public ApplyMaskCoroutine(RetouchPageFragment $receiver, Bitmap $m1, Bitmap $m2, Continuation continuation) {
        super(2, continuation);
        this.this$0 = $receiver;
        this.$m1 = $m1;
        this.$m2 = $m2;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ApplyMaskCoroutine(this.this$0, this.$m1, this.$m2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows when the resume value carries a failure, so the body runs only on a normal
        // resume.
        kotlin.ResultKt.throwOnFailure(obj);
        // A detached fragment or a missing view leaves every flag and mask untouched, and the
        // method just returns Unit.
        if (this.this$0.isAdded() && this.this$0.getView() != null) {
            // True only when both bitmaps are present; with $m2 null it is false, so the
            // pending-apply branch below is skipped.
            this.this$0.skipApply = (this.$m1 == null || this.$m2 == null) ? false : true;
            BaseRenderer layerManager = this.this$0.getLayerManager();
            if (layerManager.getFilter(3) != null) {
                // The cast assumes slot 3 holds a BeautyEffectFilter; any other type there throws
                // ClassCastException.
                BeautyEffectFilter beautyEffectFilter = (BeautyEffectFilter) layerManager.getFilter(3);
                if (beautyEffectFilter.enabled) {
                    if (beautyEffectFilter.skinColorItem > 0) {
                        Effect.EffectSetSkinSegMask(this.$m1);
                    }
                }
            }
            // The slot is looked up again under the same enabled and skinColorItem test, so both
            // masks are sent under one rule.
            BaseRenderer layerManager2 = this.this$0.getLayerManager();
            if (layerManager2.getFilter(3) != null) {
                BeautyEffectFilter beautyEffectFilter2 = (BeautyEffectFilter) layerManager2.getFilter(3);
                if (beautyEffectFilter2.enabled) {
                    if (beautyEffectFilter2.skinColorItem > 0) {
                        Effect.EffectSetOccuMask(this.$m2);
                    }
                }
            }
            FaceParamsView faceParamsView = this.this$0.editorSurface;
            if (faceParamsView != null) {
                // Redraws from the fragment's current sourceBitmap and layers; a null
                // editorSurface skips only this step.
                faceParamsView.update(this.this$0.sourceBitmap, this.this$0.layers);
            }
            // Completes a requested apply only after the masks above are set: both pending flags
            // are cleared before tool 3 is selected without the extra flag.
            if (this.this$0.applyRequested && this.this$0.skipApply) {
                this.this$0.retryPending = false;
                this.this$0.applyRequested = false;
                this.this$0.selectTool(3, false);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ApplyMaskCoroutine coroutine = (ApplyMaskCoroutine) create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}

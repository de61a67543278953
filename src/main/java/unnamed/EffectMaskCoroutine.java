/*
 * Coroutine body that passes a mask bitmap to Effect.EffectSetOccuMask when the fragment
 * renderer's filter is ready. create builds a fresh instance from the captured fragment and mask.
 * invoke runs the body and returns Unit whatever it does.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import android.graphics.Bitmap;

import com.garnobex.effectsdk.Effect;

public final class EffectMaskCoroutine
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final Bitmap $mask;
    public final FaceliftFragment this$0;

    public EffectMaskCoroutine(FaceliftFragment faceliftFragment, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.this$0 = faceliftFragment;
        this.$mask = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new EffectMaskCoroutine(this.this$0, this.$mask, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        EffectMaskCoroutine effectMaskCoroutine = (EffectMaskCoroutine) this.create(scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        effectMaskCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        BeautyEffectFilter retouchState = this.this$0.getRenderer().filter;
        // The filter must exist, have retouchLoaded set and have retouchItem above zero; otherwise
        // the mask is not applied. The null test comes first so the field reads cannot throw.
        if (retouchState != null && retouchState.retouchLoaded && retouchState.retouchItem > 0) {
            Effect.EffectSetOccuMask(this.$mask);
        }
        return Unit.INSTANCE;
    }
}

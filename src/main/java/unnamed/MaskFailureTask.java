package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The effect page's cut-out of the photo failed (BitmapAlphaTask, on the main thread): the page stops waiting for
 * it, so effects that need the cut-out are not applied.
 */
public final class MaskFailureTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EffectSelectFragment owner;

    public MaskFailureTask(EffectSelectFragment owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MaskFailureTask(this.owner, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        owner.setMattingRequested(false);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((MaskFailureTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}

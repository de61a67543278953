/*
 * A coroutine body that rethrows any failure carried in its resume value, then clears the effects
 * of the fragment's AI scene when there is one, and finishes with Unit. invoke builds a fresh
 * instance through create and runs its body at once; the body never suspends.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

import com.collage.gakit.GASingleImageScene;

public final class ClearEffectsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EffectSelectFragment renderer;

    public ClearEffectsContinuation(EffectSelectFragment fragment, Continuation completion) {
        super(2, completion);
        this.renderer = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ClearEffectsContinuation(renderer, completion);
    }

    @Override
    public final Object invokeSuspend(Object suspendResult) {
        CoroutineSingletons coroutineSingle = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failed resume result is thrown here, so the scene is never touched after a failure.
        ResultUtils.throwOnFailure(suspendResult);

        GASingleImageScene aiScene = renderer.getAiScene();
        if (aiScene != null)
            aiScene.clearEffects();

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ClearEffectsContinuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}

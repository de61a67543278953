package unnamed;

import com.collage.gakit.GASingleImageScene;

public final class ClearEffectsContinuation extends NQ0 implements LW {
    public final EffectSelectFragment renderer;

    public ClearEffectsContinuation(EffectSelectFragment fragment, Continuation2 completion) {
        super(2, completion);
        this.renderer = fragment;
    }

    @Override
    public final Continuation2 f(Continuation2 completion, Object value) {
        ClearEffectsContinuation continuation = new ClearEffectsContinuation(renderer, completion);
        return continuation;
    }

    @Override
    public final Object i(Object suspendResult) {
        vs coroutineSingle = vs.COROUTINE_SUSPENDED;

        ResultUtils.throwOnFailure(suspendResult);

        GASingleImageScene aiScene = renderer.aiScene;
        if (aiScene != null)
            aiScene.clearEffects();

        return OX0.a;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ClearEffectsContinuation) f((Continuation2) p2, p1)).i(OX0.a);
    }
}

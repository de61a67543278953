package unnamed;

public final class LifecycleCollectCoroutine extends SuspendBlock implements TwoArgFunction {
    public final FaceEditFragment2 fragment;
    public int label;

    public LifecycleCollectCoroutine(FaceEditFragment2 faceEditFragment2, Continuation2 continuation) {
        super(2, continuation);
        this.fragment = faceEditFragment2;
    }

    @Override
    public final Continuation2 create(Continuation2 continuation, Object obj) {
        return new LifecycleCollectCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope2 coroutineScope2 = (CoroutineScope2) obj;
        return ((LifecycleCollectCoroutine) create((Continuation2) obj2, coroutineScope2)).invokeSuspend(UnitResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineState coroutineState = CoroutineState.COROUTINE_SUSPENDED;
        int i = this.label;
        UnitResult unit = UnitResult.INSTANCE;
        if (i != 0) {
            if (i == 1) {
                ResultUtils.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(Texts.concat("", ""));
            }
        } else {
            ResultUtils.throwOnFailure(obj);
            FaceEditFragment2 faceEditFragment2 = this.fragment;
            LifecycleHost viewLifecycleOwner = faceEditFragment2.getViewLifecycleOwner();
            RuntimeChecks.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
            LifecycleState lifecycleState = LifecycleState.CREATED;
            DispatchWaitCoroutine block = new DispatchWaitCoroutine(faceEditFragment2, null);
            this.label = 1;
            if (RuntimeChecks.repeatOnLifecycle(viewLifecycleOwner, lifecycleState, block, this) == coroutineState) {
                return coroutineState;
            }
        }
        return unit;
    }
}

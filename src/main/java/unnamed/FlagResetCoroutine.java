package unnamed;

public final class FlagResetCoroutine extends NQ0 implements LW {
    public int label;
    public final TranslateDeferringInsetsAnimationCallback target;

    public FlagResetCoroutine(TranslateDeferringInsetsAnimationCallback onApplyWindowInsetsListener, Continuation2 continuation) {
        this.target = onApplyWindowInsetsListener;
        super(2, continuation);
    }

    @Override
    public final Continuation2 f(Continuation2 continuation, Object obj) {
        return new FlagResetCoroutine(this.target, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((FlagResetCoroutine) f((Continuation2) obj2, (CoroutineScope2) obj)).i(OX0.a);
    }

    // Marks the target as animating, then runs the lock coroutine with a 5 second timeout.
    @Override
    public final Object i(Object obj) {
        vs coroutineSingletons = vs.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            ResultUtils.throwOnFailure(obj);
            this.label = 1;
            this.target.animating = true;
            if (DescriptorFactory.withTimeout(5000L, new OtherPanelLockCoroutine(this.target, null), this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(Strings.decode("", ""));
            }
            ResultUtils.throwOnFailure(obj);
        }
        return OX0.a;
    }
}

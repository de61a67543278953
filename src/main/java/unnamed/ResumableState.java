package unnamed;

public final class ResumableState extends Continuation3 {
    public final EffectSelectFragment owner;
    public Object input;
    public int flags;
    public ListEntry deferred;
    public long positionUs;
    public long durationUs;
    public long bufferedUs;

    public ResumableState(EffectSelectFragment effectSelectFragment, Continuation3 continuation3) {
        super(continuation3);
        this.owner = effectSelectFragment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.flags |= Integer.MIN_VALUE;
        return EffectSelectFragment.awaitEffectLoaded(this.owner, null, this);
    }
}

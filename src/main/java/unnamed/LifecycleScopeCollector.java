package unnamed;

public final class LifecycleScopeCollector extends NQ0 implements LW {
    public int label;
    public final AiCartoonFragment owner;

    public LifecycleScopeCollector(AiCartoonFragment fragment, Ur continuation) {
        super(2, continuation);
        this.owner = fragment;
    }

    @Override
    public final Ur f(Ur continuation, Object value) {
        return new LifecycleScopeCollector(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        us coroutineScope = (us)scope;
        return ((LifecycleScopeCollector)this.f(((Ur)continuation), coroutineScope)).i(OX0.a);
    }

    @Override
    public final Object i(Object result) {
        vs suspended = vs.COROUTINE_SUSPENDED;
        switch(this.label) {
            case 0: {
                cz0.T(result);
                ae0 lifecycleOwner = this.owner.getViewLifecycleOwner();
                kw0.j(lifecycleOwner, "getViewLifecycleOwner(...)");
                Nd0 state = Nd0.CREATED;
                ActionCoroutine actionCoroutine = new ActionCoroutine(this.owner, null);
                this.label = 1;
                return kw0.G(lifecycleOwner, state, actionCoroutine, this) == suspended ? suspended : OX0.a;
            }
            case 1: {
                cz0.T(result);
                return OX0.a;
            }
            default: {
                throw new IllegalStateException(Strings.decode("", ""));
            }
        }
    }
}

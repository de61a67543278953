package unnamed;

public final class FlowCollectLambda extends NQ0 implements LW {
    public Object p$0;
    public final PhotoToolbarFragment this$0;

    public FlowCollectLambda(PhotoToolbarFragment fragment, Continuation2 completion) {
        super(2, completion);
        this.this$0 = fragment;
    }

    @Override
    public final Continuation2 f(Continuation2 completion, Object value) {
        FlowCollectLambda flowCollectLambda = new FlowCollectLambda(this.this$0, completion);
        flowCollectLambda.p$0 = value;
        return flowCollectLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope2 scope = (CoroutineScope2) obj;
        FlowCollectLambda flowCollectLambda = (FlowCollectLambda) f((Continuation2) obj2, scope);
        OX0 unit = OX0.a;
        flowCollectLambda.i(unit);
        return unit;
    }

    @Override
    public final Object i(Object result) {
        CoroutineScope2 scope = (CoroutineScope2) this.p$0;
        ResultUtils.checkResult(result);
        Strings.launchJob(scope, null, null, new CollectLaunchLambda(this.this$0, null), 3);
        return OX0.a;
    }
}

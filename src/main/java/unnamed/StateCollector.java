package unnamed;

public final class StateCollector extends SuspendLambda implements Function2 {
    public int label;
    public final ImageFreeGalleryFragment this$0;

    @Override
    public final Object invokeSuspend(Object obj) {
        Object c = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultUtils.throwOnFailure(obj);
                String logTag = ImageFreeGalleryFragment.TAG;
                ViewModelState h = (ViewModelState) this.this$0.viewModelDelegate.getValue();
                GallerySelectionCollector collector = new GallerySelectionCollector(this.this$0, null);
                this.label = 1;
                if (ConfigurationUtils.collect(h.stateFlow, collector, this) == c) {
                    return c;
                }
                break;
            case 1:
                ResultUtils.throwOnFailure(obj);
                break;
            default:
                throw new IllegalStateException(Strings.decode("", ""));
        }
        return Unit.INSTANCE;
    }

    public StateCollector(ImageFreeGalleryFragment this$0, Continuation continuation) {
        super(2, continuation);
        this.this$0 = this$0;
    }

    @Override
    public final Continuation create(Continuation continuation, Object value) {
        return new StateCollector(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StateCollector) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }
}

package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class RefreshContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FontListFragment owner;

    public RefreshContinuation(FontListFragment fontListFragment, Continuation continuation2) {
        super(2, continuation2);
        this.owner = fontListFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new RefreshContinuation(this.owner, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(obj);
        ConfigMarker[] configMarkerArr = FontListFragment.PROPERTIES;
        return CommonUtils.wrap(this.owner.getFontGroups());
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshContinuation) create((CoroutineScope)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }
}

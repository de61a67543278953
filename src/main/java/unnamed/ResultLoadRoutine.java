/*
 * Runs as a coroutine body that loads the fragment's font groups and wraps them with
 * CommonUtils.toResult; nothing in it suspends, so it finishes in one call.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

public final class ResultLoadRoutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FontListFragment this$0;

    public ResultLoadRoutine(FontListFragment fontListFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = fontListFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each run needs a fresh instance holding the same fragment, which create builds and
        // invoke then starts with Unit.
        return new ResultLoadRoutine(this.this$0, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        FontListFragment fontListFragment = this.this$0;
        ConfigMarker[] properties = FontListFragment.PROPERTIES;
        // Any exception from getFontGroups or toResult is not caught here and propagates out of
        // the coroutine.
        return CommonUtils.toResult(fontListFragment.getFontGroups());
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        return ((ResultLoadRoutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}

package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** On the main thread while SaveCoordinator.cleanupEdits drops the pending edits: a sticker item the tool added is taken off the canvas. */
public final class LockedPageBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FilterLayer item;

    public LockedPageBlock(FilterLayer item, Continuation completion) {
        super(2, completion);
        this.item = item;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LockedPageBlock(item, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LockedPageBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        // an item the tool added is dropped when its edit is cancelled
        EditorUtils.removeItem(item);
        EditorUtils.setItemFlag(true);
        return Unit.INSTANCE;
    }
}

package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** On the main thread after SaveCoordinator.saveEdits: the locked sticker items (added by the tool, nothing to write) are drawn again. */
public final class LockedPagesBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;

    public LockedPagesBlock(List items, Continuation completion) {
        super(2, completion);
        this.items = items;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LockedPagesBlock(items, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LockedPagesBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        // the tool's own items were committed as they are: the canvas shows them again
        EditorUtils.updateVisibleItems();
        EditorUtils.setItemFlag(true);
        return Unit.INSTANCE;
    }
}

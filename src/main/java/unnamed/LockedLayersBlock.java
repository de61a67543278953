/*
 * A coroutine body built around a list of layers. invoke copies it through create and runs
 * invokeSuspend with Unit. That step checks the resumed result, then calls
 * EditorUtils.updateVisibleItems and afterwards EditorUtils.setItemFlag(true).
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** On the main thread after SaveCoordinator.saveBitmapEdits: the locked layers (added by the tool, nothing to write) are drawn again. */
public final class LockedLayersBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;

    public LockedLayersBlock(List items, Continuation completion) {
        super(2, completion);
        this.items = items;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // A new instance per start, holding the same list and the new completion.
        return new LockedLayersBlock(items, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LockedLayersBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        EditorUtils.updateVisibleItems();
        EditorUtils.setItemFlag(true);
        return Unit.INSTANCE;
    }
}

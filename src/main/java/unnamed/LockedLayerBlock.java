/*
 * A coroutine body holding one layer. invoke makes a fresh copy through create for the given scope
 * and completion and runs its invokeSuspend with Unit. That step first checks the result it
 * resumed with, then calls EditorUtils.removeItem on the layer and EditorUtils.setItemFlag(true),
 * in that order.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** On the main thread while SaveCoordinator.cleanupBitmapEdits drops the pending edits: a layer the tool added is taken off the canvas. */
public final class LockedLayerBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImageEditView2 item;

    public LockedLayerBlock(ImageEditView2 item, Continuation completion) {
        super(2, completion);
        this.item = item;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets a new instance bound to the same layer and to the new completion.
        return new LockedLayerBlock(item, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LockedLayerBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Runs before any edit, so a resume that carries a failure stops here and the layer is
        // left alone.
        ResultUtils.throwOnFailure(result);
        EditorUtils.removeItem(item);
        EditorUtils.setItemFlag(true);
        return Unit.INSTANCE;
    }
}

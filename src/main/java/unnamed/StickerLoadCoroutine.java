/*
 * A coroutine that saves the owner's edits in one of two ways: saveEdits when owner.running is
 * set, otherwise saveBitmapEdits. label records which branch suspended, 1 or 2, so that a resume
 * only checks the result and returns Unit. invoke builds a fresh instance through create and
 * starts it with Unit.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

/**
 * The item tool bars' confirm (PhotoToolbarFragment, OpacityToolFragment): saves the edited items through the
 * tool's SaveCoordinator, the sticker items while it runs in sticker mode, else the bitmap layers.
 * SuspendSaveBlock is its cancel counterpart.
 */
public final class StickerLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SaveCoordinator owner;
    public int label;

    public StickerLoadCoroutine(SaveCoordinator owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StickerLoadCoroutine(this.owner, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((StickerLoadCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.label) {
            case 0:
                ResultUtils.throwOnFailure(result);
                // running is read only once at the start, so a change after the save begins does
                // not switch branches.
                if (this.owner.running) {
                    this.label = 1;
                    // label is set before the call because a suspending save resumes this same
                    // object through invokeSuspend, which must land in case 1 instead of starting
                    // over.
                    if (SaveCoordinator.saveEdits(this.owner, this) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                } else {
                    this.label = 2;
                    if (SaveCoordinator.saveBitmapEdits(this.owner, this) == coroutineSuspended) {
                        return coroutineSuspended;
                    }
                }
                break;
            case 1:
            case 2:
                ResultUtils.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException(Strings.decode("", ""));
        }
        return Unit.INSTANCE;
    }
}

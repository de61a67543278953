/*
 * Runs as a coroutine body that passes a bitmap to its owner's detectBodies and suspends until
 * that call completes. The state field is 0 on first entry and 1 after resuming. create copies the
 * owner and bitmap into each new instance.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import android.graphics.Bitmap;

public final class ImageSaveJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public final BodyShapeEditFragment owner;
    public final Bitmap bitmap;

    public ImageSaveJob(BodyShapeEditFragment owner, Bitmap bitmap, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ImageSaveJob(owner, bitmap, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ImageSaveJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
            Bitmap bitmap = this.bitmap;
            // Throws NullPointerException right away if no bitmap was captured.
            Intrinsics.checkNotNull(bitmap);
            // Set before the suspending call so that a resume enters the branch for state 1 and
            // does not run detection twice.
            this.state = 1;
            if (owner.detectBodies(bitmap, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i != 1) {
            // Only states 0 and 1 exist; any other state means the lambda was resumed wrongly.
            throw new IllegalStateException(Strings.j("", ""));
        } else {
            // A failure from detectBodies arrives here on resume and is rethrown.
            ResultKt.throwOnFailure(obj);
        }
        return Unit.INSTANCE;
    }
}

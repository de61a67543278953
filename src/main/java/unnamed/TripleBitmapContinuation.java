/*
 * Coroutine body that passes three bitmaps to a BitmapProcessor in one step, with no suspension
 * point. invoke builds a fresh instance bound to the given continuation through create and runs
 * invokeSuspend at once, returning Unit.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import android.graphics.Bitmap;

public final class TripleBitmapContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BitmapProcessor processor;
    public final Bitmap bitmap1;
    public final Bitmap bitmap2;
    public final Bitmap bitmap3;

    public TripleBitmapContinuation(BitmapProcessor bitmapProcessor, Bitmap bitmap, Bitmap bitmap2, Bitmap bitmap3, Continuation continuation) {
        super(2, continuation);
        this.processor = bitmapProcessor;
        this.bitmap1 = bitmap;
        this.bitmap2 = bitmap2;
        this.bitmap3 = bitmap3;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TripleBitmapContinuation(this.processor, this.bitmap1, this.bitmap2, this.bitmap3, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons state = CoroutineSingletons.COROUTINE_SUSPENDED;
        BookmarkManager.throwOnFailure(obj);
        Bitmap bitmap = this.bitmap1;
        Intrinsics.checkNotNull(bitmap);
        Bitmap bitmap2 = this.bitmap2;
        Intrinsics.checkNotNull(bitmap2);
        Bitmap bitmap3 = this.bitmap3;
        Intrinsics.checkNotNull(bitmap3);
        this.processor.process(bitmap, bitmap2, bitmap3);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope but not otherwise used.
        return ((TripleBitmapContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}

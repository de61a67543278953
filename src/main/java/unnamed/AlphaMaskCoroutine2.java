package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public final class AlphaMaskCoroutine2 extends SuspendBlock implements TwoArgFunction {
    public final Bitmap source;
    public final IntHolder resultHolder;
    public final Context context;

    public AlphaMaskCoroutine2(Bitmap source, IntHolder resultHolder, Context context,
                               ContinuationHandle continuation) {
        super(2, continuation);
        this.source = source;
        this.resultHolder = resultHolder;
        this.context = context;
    }

    @Override
    public final ContinuationHandle create(ContinuationHandle continuation, Object value) {
        IntHolder resultHolder = this.resultHolder;
        Context context = this.context;
        return new AlphaMaskCoroutine2(this.source, resultHolder, context, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope2 coroutineScope = (CoroutineScope2) scope;
        AlphaMaskCoroutine2 coroutine =
                (AlphaMaskCoroutine2) this.create((ContinuationHandle) continuation, coroutineScope);
        UnitValue unit = UnitValue.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineState suspended = CoroutineState.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        Bitmap cached = null;
        Bitmap bitmap = this.source;
        Bitmap mask = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ALPHA_8);
        int matting = MattingHelper.runMatting(this.context, bitmap, mask);
        this.resultHolder.value = matting;
        if (BitmapUtils.isUsable(mask)) {
            cached = mask;
        }

        ValueNormalizer.cachedBitmap = cached;
        return UnitValue.INSTANCE;
    }
}

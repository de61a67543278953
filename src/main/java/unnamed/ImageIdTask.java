package unnamed;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * RetouchPageFragment.generateImageId's block (run on the IO dispatcher): the id of a photo, the MD5 (hex) of its
 * size and pixels, so the same photo finds its processed result in the cache again. Throws when there is no usable
 * bitmap (the caller then takes a random id).
 */
public final class ImageIdTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Bitmap bitmap;

    public ImageIdTask(Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ImageIdTask(bitmap, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ImageIdTask) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (bitmap == null || bitmap.isRecycled()) {
            throw new IllegalArgumentException(Strings.decode("", ""));
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            ByteBuffer buffer = ByteBuffer.allocate(bitmap.getByteCount());
            bitmap.copyPixelsToBuffer(buffer);
            digest.update(ByteBuffer.allocate(8).putInt(bitmap.getWidth()).putInt(bitmap.getHeight()).array());
            digest.update(buffer.array());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}

/*
 * Runs as a coroutine body that decodes an image file, shrinks it, scores it with
 * PhotoScorer.analyze and returns the analysis. It returns null when the path is blank, the decode
 * fails or scoring throws. Nothing in it suspends, so invoke runs the whole job in one call. The
 * bitmaps it makes are recycled before it returns, so the caller gets only the analysis.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class DecodeBitmapRoutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final String $filePath;

    public DecodeBitmapRoutine(Context context, String filePath, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$filePath = filePath;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DecodeBitmapRoutine(this.$context, this.$filePath, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        // invoke builds a fresh instance through create, carrying the same context and path, and
        // runs it with Unit as the input result.
        return ((DecodeBitmapRoutine) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUtils.throwOnFailure(result);
        Context context = this.$context;
        Intrinsics.checkNotNullParameter(context, "context");
        String filePath = this.$filePath;
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        // A blank path returns null before any file access.
        if (StringChecks.isBlank(filePath)) {
            return null;
        }
        BitmapUtils bitmapUtils = BitmapUtils.INSTANCE;
        Bitmap decoded;
        try {
            decoded = BitmapFactory.decodeFile(filePath);
        } catch (Throwable e) {
            // Any Throwable from decoding, including an out-of-memory error, is printed and
            // treated as a failed decode.
            e.printStackTrace();
            decoded = null;
        }
        if (!BitmapUtils.isValid(decoded)) {
            return null;
        }
        // Downscale so that neither side exceeds 2160 pixels
        Bitmap scaled;
        try {
            int width = decoded.getWidth();
            int height = decoded.getHeight();
            if (width > 2160 || height > 2160) {
                // Example: a 4320 by 2880 image gives scale 0.5 and a 2160 by 1440 copy; the max
                // with 1 keeps a very thin image from getting a zero-length side.
                float scale = (float) 2160 / Math.max(width, height);
                scaled = Bitmap.createScaledBitmap(decoded, Math.max(1, (int) (width * scale)),
                        Math.max(1, (int) (height * scale)), true);
            } else {
                scaled = decoded;
            }
        } catch (Throwable e) {
            // If measuring or scaling throws, the full-size bitmap is scored instead.
            scaled = decoded;
        }
        PhotoAnalysis analysis;
        try {
            analysis = PhotoScorer.analyze(context, scaled);
        } catch (Exception e) {
            e.printStackTrace();
            analysis = null;
        } finally {
            // Recycling runs whether scoring succeeded or not, and the scaled copy is recycled
            // only when it is a separate object from the decoded bitmap.
            if (scaled != decoded && !scaled.isRecycled()) {
                scaled.recycle();
            }
            if (decoded != null && !decoded.isRecycled()) {
                decoded.recycle();
            }
        }
        return analysis;
    }
}

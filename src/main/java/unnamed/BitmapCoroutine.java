/*
 * Works as a Kotlin suspend lambda with no suspension point. create makes a fresh instance with
 * the same callback, faces and bitmap, invoke runs it, and invokeSuspend does all the work in one
 * step. It hands the callback one landmark array per face.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The faces found on the effect page's photo (CoroutineResultHandler, on the main thread): their landmarks, scaled
 * to the photo (0..1), go to {@code callback} as one array per face (a face without landmarks gives null).
 */
public final class BitmapCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final ArrayList faces;
    public final Bitmap bitmap;

    public BitmapCoroutine(Function1 callback, ArrayList faces, Bitmap bitmap, Continuation completion) {
        super(2, completion);
        this.callback = callback;
        this.faces = faces;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BitmapCoroutine(this.callback, this.faces, this.bitmap, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultUtils.throwOnFailure(result);
        // The array has one slot per face, so slot i always belongs to face i, and faces without
        // landmarks leave their slot null. With two faces where only the second has points, the
        // callback gets {null, scaled points}.
        float[][] landmarks = new float[faces.size()][];
        for (int i = 0; i < faces.size(); i++) {
            float[] points = ((FaceData) faces.get(i)).landmarks;
            if (points != null) {
                try {
                    landmarks[i] = ValueNormalizer.normalizeValues(ValueNormalizer.INSTANCE, points, bitmap.getWidth(), bitmap.getHeight());
                } catch (CloneNotSupportedException e) {
                    landmarks[i] = points.clone();
                }
            }
        }
        callback.invoke(landmarks);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BitmapCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}

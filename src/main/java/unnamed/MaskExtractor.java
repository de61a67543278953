/*
 * A coroutine body that rebuilds the shared RenderJobHolder.lookupTable from a list of FaceData
 * entries, with one slot per entry. For each entry that has landmarks, it logs them and stores a
 * copy of the values that RenderJobHolder.normalizeValues returns for the bitmap's width and
 * height. Slot i matches list position i, and entries without landmarks leave their slot null.
 * invoke runs the whole body at once and returns Unit.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;

public final class MaskExtractor extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ArrayList blocks;
    public final Bitmap bitmap;

    public MaskExtractor(ArrayList blocks, Bitmap bitmap, Continuation completion) {
        super(2, completion);
        this.blocks = blocks;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ArrayList list = this.blocks;
        Bitmap bmp = this.bitmap;
        return new MaskExtractor(list, bmp, completion);
    }

    @Override
    public final Object invokeSuspend(Object state) {
        try {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ActivityHelper.throwOnFailure(state);
            RenderJobHolder holder = RenderJobHolder.INSTANCE;
            ArrayList list = this.blocks;
            float[][] table = new float[list.size()][];
            holder.getClass();
            // The static field points at the new table before any slot is filled, so earlier
            // entries are discarded at once.
            RenderJobHolder.lookupTable = table;

            int size = list.size();
            int n = 0;
            int index = 0;
            // index walks the list while n gives the slot position; both advance once per entry.
            while (index < size) {
                Object item = list.get(index);
                index++;
                int next = n + 1;
                // A negative n would mean the int counter overflowed, which is reported through
                // Lists2.throwIndexOverflow.
                if (n < 0) {
                    Lists2.throwIndexOverflow();
                    throw null;
                }
                FaceData fd = (FaceData) item;
                float[] floatArray = fd.landmarks;
                if (floatArray != null) {
                    RenderJobHolder rjh = RenderJobHolder.INSTANCE;
                    Bitmap bmp = this.bitmap;
                    float[] arr1 = RenderJobHolder.normalizeValues(rjh, floatArray, bmp.getWidth(), bmp.getHeight());

                    String string1 = StringDecoder.decode("", "");
                    StringBuilder stringBuilder = new StringBuilder();
                    AppendHelper.append("", "", stringBuilder, n);
                    stringBuilder.append(StringDecoder.decode("", ""));
                    stringBuilder.append(fd.landmarks);
                    // The log tag and text come from StringDecoder, followed by the entry number
                    // and the landmarks array.
                    Log.d(string1, stringBuilder.toString());

                    float[][] arrf = RenderJobHolder.lookupTable;
                    Preconditions3.checkNotNull(arrf);
                    // An empty slot gets a clone, so the table never holds the array that
                    // normalizeValues returned.
                    if (arrf[n] == null) {
                        float[][] fa = RenderJobHolder.lookupTable;
                        Preconditions3.checkNotNull(fa);
                        fa[n] = (float[]) arr1.clone();
                    }
                    else {
                        float[][] fa = RenderJobHolder.lookupTable;
                        Preconditions3.checkNotNull(fa);
                        float[] arr2 = fa[n];
                        Preconditions3.checkNotNull(arr2);
                        // An occupied slot is overwritten only when its contents differ from the
                        // new values; equal contents keep the existing array.
                        if (!Arrays.equals(arr2, arr1)) {
                            float[][] fa2 = RenderJobHolder.lookupTable;
                            Preconditions3.checkNotNull(fa2);
                            fa2[n] = (float[]) arr1.clone();
                        }
                    }
                }
                n = next;
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Failures from normalizing, logging or the overflow check propagate to the caller of
            // invokeSuspend.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope resolver = (CoroutineScope) scope;
        MaskExtractor task = (MaskExtractor) this.create(resolver, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    // rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

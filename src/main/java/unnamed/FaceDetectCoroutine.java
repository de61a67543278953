/*
 * Coroutine body that copies detected faces into the shared FaceDetectionState landmark store and
 * then refreshes the retouch screen. For each face in the input list it fills the landmark holder
 * for that index with the face id, bounds and source bitmap size, stores it back, and then trims
 * the store to the face count. It then logs the count, hands the list to the fragment as pending
 * layers, reapplies filters and may apply the default tool. The body never suspends, so it
 * finishes on its first resume.
 */
package unnamed;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Pair;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

import android.graphics.Bitmap;

import java.util.ArrayList;

public final class FaceDetectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final RetouchPageFragment host;
    public final StickerState input;

    public FaceDetectCoroutine(RetouchPageFragment retouchPageFragment, StickerState stickerState, Continuation continuation) {
        super(2, continuation);
        this.host = retouchPageFragment;
        this.input = stickerState;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new FaceDetectCoroutine(this.host, this.input, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FaceDetectCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        Object unit = Unit.INSTANCE;
        // Label 1 is a resume after the single transition and only rethrows a failure; any other
        // non-zero label is an invalid resume.
        if (i != 0) {
            if (i == 1) {
                ResultUtils.throwOnFailure(obj);
                return unit;
            }
            throw new IllegalStateException(Texts.concat("", ""));
        }
        ResultUtils.throwOnFailure(obj);
        ArrayList arrayList = this.input.points;
        // The label is set before the work, so any later resume takes the finished path above.
        this.label = 1;
        RetouchPageFragment retouchPageFragment = this.host;
        retouchPageFragment.getClass();
        ViewUtils2.logEvent(AnalyticsEvent2.FaceDetect, Texts.concat("", ""), new Pair[]{new Pair(Texts.concat("", ""), Texts.concat("", ""))});
        Bitmap bitmap = retouchPageFragment.sourceBitmap;
        // When the bitmap fails BitmapUtils.isValid or there is no face list, nothing is copied
        // and the coroutine still completes with Unit.
        if (BitmapUtils.isValid(bitmap) && arrayList != null) {
            int size = arrayList.size();
            for (int index = 0; index < size; index++) {
                FaceData faceData = (FaceData) arrayList.get(index);
                FaceDetectionState store = FaceDetectionState.instance;
                // The holder fetched for this index is overwritten field by field and then stored
                // again under the same index.
                FaceInfo2 landmarkHolder = store.getLandmarkHolder(index);
                landmarkHolder.id = faceData.id;
                landmarkHolder.rect.set(faceData.rect);
                Bitmap bitmap2 = retouchPageFragment.sourceBitmap;
                RuntimeChecks.checkNotNull(bitmap2);
                landmarkHolder.imageHeight = bitmap2.getHeight();
                Bitmap bitmap3 = retouchPageFragment.sourceBitmap;
                RuntimeChecks.checkNotNull(bitmap3);
                landmarkHolder.imageWidth = bitmap3.getWidth();
                store.put(index, landmarkHolder);
            }
            FaceDetectionState.instance.trimLandmarkCache(size);
            StringBuilder sb = new StringBuilder();
            ColorMath.appendTo("", "", sb, size);
            String message = ColorMath.toStr(sb, "", "");
            String tag = RetouchPageFragment.TAG;
            Logger2.log(3, tag, message);
            retouchPageFragment.pendingLayers = arrayList;
            retouchPageFragment.applyFilters(arrayList, bitmap, false);
            // The default tool is applied only while defaultToolApplied is false and the current
            // tool is 6, 8, 9, 10 or 11; other tools keep their state.
            if (!retouchPageFragment.defaultToolApplied) {
                switch (retouchPageFragment.currentTool) {
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                        Logger2.log(3, tag, Texts.concat("", ""));
                        retouchPageFragment.applyDefaultTool();
                        break;
                    default:
                        break;
                }
            }
        }
        // unit is never the suspended marker, so this always returns Unit.
        if (unit == coroutineState) {
            return coroutineState;
        }
        return unit;
    }
}

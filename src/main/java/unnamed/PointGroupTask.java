/*
 * Runs face reshaping as a coroutine. It converts each face's float landmarks to int arrays,
 * computes a mask bitmap from the source on the IO dispatcher, and then builds a model bitmap from
 * the source and those point arrays, also on IO. Finally it applies the mask and model to the
 * fragment on the main dispatcher. The state field names the suspension point to resume at, while
 * pointGroups and mask carry the values a later step still needs across a suspension. Cases 1 and
 * 2 repeat the remaining steps so a resumed run continues where it stopped.
 */
package unnamed;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

public final class PointGroupTask extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the mask only while the model job may be suspended; it is cleared before the
     * main-thread step.
     */
    public Bitmap mask;
    /**
     * Holds the converted point arrays only while the matting job may be suspended.
     */
    public ArrayList pointGroups;
    public final Bitmap source;
    /**
     * 0 at start, 1 after matting, 2 after the model job, 3 after applying on the main thread.
     */
    public int state;
    public final FaceliftFragment2 fragment;
    public final ArrayList faces;

    public PointGroupTask(ArrayList arrayList, FaceliftFragment2 faceliftFragment2, Bitmap bitmap, Continuation continuation) {
        super(2, continuation);
        this.faces = arrayList;
        this.fragment = faceliftFragment2;
        this.source = bitmap;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PointGroupTask(this.faces, this.fragment, this.source, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PointGroupTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ArrayList groups;
        Bitmap maskBitmap;
        Object stepResult;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.state) {
            case 0:
                ResultKt.throwOnFailure(result);
                ArrayList<int[]> collected = new ArrayList<>();
                ArrayList faceList = this.faces;
                int size = faceList.size();
                int index = 0;
                while (index < size) {
                    Object face = faceList.get(index);
                    index++;
                    float[] points = ((FaceData) face).landmarks;
                    int[] intPoints = null;
                    // Faces without landmarks are skipped, so there can be fewer arrays than
                    // faces; an empty face list still runs every job, with no point arrays.
                    if (points != null) {
                        ArrayList<Integer> list = new ArrayList<>(points.length);
                        for (float point : points) {
                            // The cast truncates toward zero: 12.7 becomes 12 and -3.9 becomes -3.
                            list.add(Integer.valueOf((int) point));
                        }
                        intPoints = CollectionsKt.toIntArray(list);
                    }
                    if (intPoints != null) {
                        collected.add(intPoints);
                    }
                }
                Context mContext = this.fragment.appContext;
                // Stored before the possible suspension so that case 1 can recover the groups.
                this.pointGroups = collected;
                // The label is set before withContext, so a suspended call resumes in case 1 with
                // the mask as its result.
                this.state = 1;
                MattingJob matting = new MattingJob(this.source, mContext, null);
                stepResult = BuildersKt.withContext(Dispatchers.getIO(), matting, this);
                if (stepResult == suspended) {
                    return suspended;
                }
                groups = collected;
                maskBitmap = (Bitmap) stepResult;
                Context requireContext = this.fragment.requireContext();
                // The groups are already in a local, so the field is cleared and the mask is saved
                // for a resumption in case 2.
                this.pointGroups = null;
                this.mask = maskBitmap;
                this.state = 2;
                FaceModelJob modelJob = new FaceModelJob(this.source, groups, requireContext, null);
                stepResult = BuildersKt.withContext(Dispatchers.getIO(), modelJob, this);
                if (stepResult == suspended) {
                    return suspended;
                }
                Bitmap model = (Bitmap) stepResult;
                MainCoroutineDispatcher ui = Dispatchers.getMain();
                // The main-thread step receives both bitmaps; the fields are cleared first so the
                // finished task holds neither.
                ApplyResultJob applyJob = new ApplyResultJob(this.fragment, maskBitmap, model, null);
                this.pointGroups = null;
                this.mask = null;
                this.state = 3;
                if (BuildersKt.withContext(ui, applyJob, this) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            case 1:
                // The groups are read back from the field because locals do not survive the
                // suspension; the result passed in is the mask.
                groups = this.pointGroups;
                ResultKt.throwOnFailure(result);
                stepResult = result;
                maskBitmap = (Bitmap) stepResult;
                Context requireContext2 = this.fragment.requireContext();
                this.pointGroups = null;
                this.mask = maskBitmap;
                this.state = 2;
                FaceModelJob modelJob2 = new FaceModelJob(this.source, groups, requireContext2, null);
                stepResult = BuildersKt.withContext(Dispatchers.getIO(), modelJob2, this);
                if (stepResult == suspended) {
                    return suspended;
                }
                Bitmap model2 = (Bitmap) stepResult;
                MainCoroutineDispatcher ui2 = Dispatchers.getMain();
                ApplyResultJob applyJob2 = new ApplyResultJob(this.fragment, maskBitmap, model2, null);
                this.pointGroups = null;
                this.mask = null;
                this.state = 3;
                if (BuildersKt.withContext(ui2, applyJob2, this) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            case 2:
                // The mask is restored from the field, and the incoming result is the model
                // bitmap.
                Bitmap bitmap = this.mask;
                ResultKt.throwOnFailure(result);
                maskBitmap = bitmap;
                stepResult = result;
                Bitmap model22 = (Bitmap) stepResult;
                MainCoroutineDispatcher ui22 = Dispatchers.getMain();
                ApplyResultJob applyJob22 = new ApplyResultJob(this.fragment, maskBitmap, model22, null);
                this.pointGroups = null;
                this.mask = null;
                this.state = 3;
                if (BuildersKt.withContext(ui22, applyJob22, this) == suspended) {
                    return suspended;
                }
                return Unit.INSTANCE;
            case 3:
                ResultKt.throwOnFailure(result);
                // Resuming after the main-thread step only surfaces a failure; otherwise the
                // task's value is Unit.
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(Ac.j("", ""));
        }
    }
}

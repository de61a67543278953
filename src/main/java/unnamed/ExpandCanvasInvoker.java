/*
 * Reads the expand view's three points and its original bitmap. It builds a text spec from the
 * first two points, rescales the bitmap to the size held by the third, and starts an expand task
 * with that spec. The task is stored on the activity's expand view model and run on the shared
 * task executor. If scaling yields an invalid bitmap, a message with what 7 goes to the activity's
 * handler instead. The body never suspends and does nothing when the view or its bitmap is null.
 */
package unnamed;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;

import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.activity.CropImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ui.expand.ExpandImageView;
import photoeditor.ai.photo.editor.photoeditorpro.data.model.expand.ExpandTask;

public final class ExpandCanvasInvoker extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read on every run for its expand view, handler and expand view model; the copy made by
     * create keeps the same activity.
     */
    public final CropImageActivity activity;

    public ExpandCanvasInvoker(CropImageActivity activity, Continuation continuation2) {
        super(2, continuation2);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ExpandCanvasInvoker(this.activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure; otherwise the resume value is
        // ignored.
        ResultKt.throwOnFailure(obj);
        CropImageActivity cropImageActivity = this.activity;
        ExpandImageView expandImageView = cropImageActivity.expandView;
        if (expandImageView != null) {
            // the first two points are encoded as the canvas info, the third one scales the bitmap
            List<Point> expandPointList = expandImageView.getExpandPointList();
            // Assumes the list holds at least three points; a shorter list makes get throw
            // IndexOutOfBoundsException.
            Point point = expandPointList.get(0);
            Point point2 = expandPointList.get(1);
            Point point3 = expandPointList.get(2);
            int i = point.x;
            int i2 = point.y;
            int i3 = point2.x;
            int i4 = point2.y;
            // The coordinates are appended in the order x1, y1, x2, y2, and appendLast returns the
            // finished string that is passed to ExpandTask.
            StringBuilder appendFirst = ListUtils.createBuilder(i);
            ColorMath.appendValue("LA==", "CYAqIXSt", appendFirst, i2);
            ColorMath.appendValue("LA==", "HD65pbyK", appendFirst, i3);
            String appendLast = ColorMath.appendLast("LA==", "Ui1Dgudb", appendFirst, i4);
            Bitmap bitmapOrg = expandImageView.getBitmapOrg();
            if (bitmapOrg != null) {
                // Each factor is target size over current size, taken per axis: a 1000x800
                // original with point3 at (1500, 1200) gets factors 1.5 and 1.5, while (1500, 800)
                // gives 1.5 and 1.0.
                Bitmap scaleBitmap = BitmapUtils.scaleBitmap(bitmapOrg, (float) point3.x / bitmapOrg.getWidth(), (float) point3.y / bitmapOrg.getHeight(), true);
                ExpandViewModel expandViewModel = cropImageActivity.getExpandViewModel();
                Handler handler = cropImageActivity.handler;
                // On failure no task starts; the handler gets message 7 with both args zero.
                if (!BitmapUtils.isValid(scaleBitmap)) {
                    Message obtainMessage = handler.obtainMessage();
                    obtainMessage.what = 7;
                    obtainMessage.arg1 = 0;
                    obtainMessage.arg2 = 0;
                    handler.sendMessage(obtainMessage);
                } else {
                    ExpandTask expandTask = new ExpandTask(scaleBitmap, handler, appendLast);
                    // The view model holds the task reference before the task is queued on the
                    // shared executor; the task is given the same handler.
                    expandViewModel.task = expandTask;
                    TaskExecutor.instance.execute(expandTask);
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invocation runs a fresh copy made by create, with Unit as the resume value.
        return ((ExpandCanvasInvoker) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}

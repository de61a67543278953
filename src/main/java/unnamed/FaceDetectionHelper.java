package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.graphics.Bitmap;

public final class FaceDetectionHelper {
    public static int sampleCount;
    public static boolean faceDetected;
    public static final String TAG = Strings.of("", "");
    public static final FaceDetectionHelper INSTANCE = new FaceDetectionHelper();
    public static int state = -1;

    public static boolean isReady() {
        if (state == 0 && sampleCount == 1) {
            return true;
        }
        return false;
    }

    public static final void detectFacesAsync(Context context, Bitmap bitmap, Function2 onResult) {
        Intrinsics.checkNotNullParameter(context, "context");
        ContextBitmapTask task = new ContextBitmapTask(1, context, bitmap);
        RxStream source = new PhotoObservable(task).subscribeOn(IoScheduler.io());
        DispatchingFunction detect = new DispatchingFunction(5, bitmap, context);
        RxFunctionAdapter mapper = new RxFunctionAdapter(detect, 26);
        RxSource observed = new RxStream(source, mapper, 0).observeOn(MainScheduler.get());
        ChannelUtils onSuccess = new ChannelUtils(onResult, 0);
        RxFunctionAdapter successConsumer = new RxFunctionAdapter(onSuccess, 27);
        ChannelUtils onError = new ChannelUtils(onResult, 1);
        observed.subscribe(successConsumer, new RxFunctionAdapter(onError, 28), ObjectPools.secondaryPool);
    }
}

/*
 * Runs face detection on a bitmap off the main thread and reports back on it. detectFacesAsync
 * wraps the context and bitmap in a task, subscribes it on the IO scheduler and maps the result
 * through DispatchingFunction kind 5. When exactly one face comes back at index 0, that step sets
 * the static faceDetected flag. Success or error then reaches onResult on the main thread through
 * two ChannelUtils wrappers built from the same callback.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;

import android.content.Context;
import android.graphics.Bitmap;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

public final class FaceDetectionHelper {
    public static int sampleCount;
    public static boolean faceDetected;
    public static final String TAG = Strings.of("", "");
    public static final FaceDetectionHelper INSTANCE = new FaceDetectionHelper();
    /**
     * Starts at -1; isReady needs state 0 together with sampleCount 1.
     */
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
        Observable<Object> source = new PhotoObservable<Object>(task).subscribeOn(IoScheduler.io());
        DispatchingFunction detect = new DispatchingFunction(5, bitmap, context);
        Function<Object, Object> mapper = detect::invoke;
        Observable<Object> observed = source.map(mapper).observeOn(AndroidSchedulers.mainThread());
        ChannelUtils onSuccess = new ChannelUtils(onResult, 0);
        Consumer<Object> successConsumer = onSuccess::invoke;
        ChannelUtils onError = new ChannelUtils(onResult, 1);
        observed.subscribe(successConsumer, (Consumer<Throwable>) onError::invoke, ObjectPools.secondaryPool);
    }
}

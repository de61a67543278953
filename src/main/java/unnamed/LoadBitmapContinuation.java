/*
 * Coroutine body that sends a bitmap through a remote round trip and returns the resulting bitmap,
 * or null on failure. It uploads the bitmap through SuspendState to get a file name, saves a JPEG
 * under the cache base directory, and asks for a remote URL for that file. It then polls that URL
 * for the result bitmap, reporting progress between stages. state records which suspension to
 * resume after, and filePath carries the local JPEG path across suspensions.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

import android.graphics.Bitmap;

import java.io.File;

public final class LoadBitmapContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Local JPEG path, kept in a field because states 2 and 3 resume without the local variable.
     */
    public String filePath;
    /**
     * 0 is the start; 1, 2 and 3 resume after the upload, the URL request and the polling call.
     */
    public int state;
    public Object scope;
    public final SuspendState loader;
    public final Bitmap bitmap;

    public LoadBitmapContinuation(SuspendState suspendState, Bitmap bitmap, Continuation continuation2) {
        super(2, continuation2);
        this.loader = suspendState;
        this.bitmap = bitmap;
    }

    @Override
    public final Continuation create(Object resolver, Continuation completion) {
        LoadBitmapContinuation result = new LoadBitmapContinuation(this.loader, this.bitmap, completion);
        result.scope = resolver;
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope resolver = (CoroutineScope) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        Bitmap bitmap = this.bitmap;
        SuspendState suspendState = this.loader;
        String localPath;
        Object pollResult;
        polled:
        {
            Object urlResult;
            uploaded:
            {
                Object uploadResult;
                switch (this.state) {
                    case 0:
                        ResultUtils.throwOnFailure(obj);
                        EditLogger.logFatal(Strings.get("", ""));
                        // Clears the loader's message, result and error left from any earlier run
                        // before uploading.
                        suspendState.message = "";
                        suspendState.result = null;
                        suspendState.error = null;
                        this.scope = resolver;
                        this.state = 1;
                        uploadResult = SuspendState.uploadBitmap(suspendState, bitmap, this);
                        if (uploadResult == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                        break;
                    case 1:
                        ResultUtils.throwOnFailure(obj);
                        uploadResult = obj;
                        break;
                    case 2:
                        localPath = this.filePath;
                        ResultUtils.throwOnFailure(obj);
                        urlResult = obj;
                        break uploaded;
                    case 3:
                        localPath = this.filePath;
                        ResultUtils.throwOnFailure(obj);
                        pollResult = obj;
                        break polled;
                    default:
                        throw new IllegalStateException(Strings.get("", ""));
                }
                String fileName = (String) uploadResult;
                // The upload result names the file; the path is the base dir, a fixed segment, the
                // separator, the name and a fixed suffix.
                localPath = CacheDirProvider.getBaseDir() + Strings.get("", "") + File.separator + fileName + Strings.get("", "");
                BitmapIo.saveJpeg(bitmap, localPath);
                // Progress is a random value from RandomHelper.nextInRange(10, 20), not a measured
                // fraction.
                int randomValue = RandomHelper.nextInRange(10, 20);
                SuspendState.reportProgress(randomValue);
                this.scope = resolver;
                this.filePath = localPath;
                this.state = 2;
                urlResult = SuspendState.requestRemoteUrl(suspendState, localPath, this);
                if (urlResult == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            String remoteUrl = (String) urlResult;
            int randomValue2 = RandomHelper.nextInRange(55, 75);
            SuspendState.reportProgress(randomValue2);
            // With no URL the job ends with null, and the saved JPEG is left on disk.
            if (remoteUrl == null) {
                Logger2.warn(Strings.get("", ""), Strings.get("", ""));
                return null;
            }
            this.scope = resolver;
            this.filePath = localPath;
            this.state = 3;
            // Polls with the values 60000 and 1000; a null result means nothing usable came back.
            pollResult = this.loader.pollResult(remoteUrl, 60000L, 1000L, this);
            if (pollResult == coroutineSingletons) {
                return coroutineSingletons;
            }
        }

        Bitmap result = (Bitmap) pollResult;
        // A null result also leaves the local JPEG in place, because deletion happens only on
        // success.
        if (result == null) {
            Logger2.warn(Strings.get("", ""), Strings.get("", ""));
            EditLogger.logVerbose(Strings.get("", ""));
            return null;
        }

        // On success the scope's cache is released, progress is set to 100 and the temporary JPEG
        // is deleted before the bitmap is returned.
        TextLayoutCache.release(resolver.getCache());
        SuspendState.reportProgress(100);
        EditLogger.logDebug(Strings.get("", ""));
        new File(localPath).delete();
        return result;
    }

    @Override
    public final Object invoke(Object resolver, Object continuation) {
        // Starts a fresh coroutine instance with Unit as the first resume value.
        return ((LoadBitmapContinuation) create((CoroutineScope) resolver, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}

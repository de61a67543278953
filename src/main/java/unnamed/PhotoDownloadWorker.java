/*
 * Drives one photo job as hand-written suspending functions. uploadImage sends the cached source
 * image to Firebase Storage, and requestAnalysis posts the stored path and the face bounds to the
 * analysis endpoint. sendRequest then runs a request block on the IO dispatcher, and
 * downloadWithRetry fetches a result bitmap after a delay with a shrinking attempt count. Each
 * suspending method keeps its locals in its own continuation frame and uses the frame's label to
 * resume where it stopped. The steps share the running flag, the cancelled flag and a progress
 * value that each stage raises and posts as ProgressEvent, while DownloadState.holder carries the
 * upload record from the upload step to the analysis step.
 */
package unnamed;
import kotlinx.coroutines.Dispatchers;
import okhttp3.ResponseBody;
import okhttp3.OkHttpClient;
import kotlin.Pair;
import photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils;
import okhttp3.Response;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.util.SparseArray;

import com.google.android.gms.tasks.Tasks;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

public final class PhotoDownloadWorker {
    public static final String TAG = Strings.decode("", "");
    /**
     * Set while a job is live. uploadImage only goes on to the analysis step while it is set, and
     * stopAndNotify and requestAnalysis clear it.
     */
    public final AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Shared progress percentage posted in PROGRESS events. It starts at 8, uploadImage sets it
     * from RandomHelper.nextInt(20, 30), requestAnalysis from RandomHelper.nextInt(30, 40), and
     * each failed download attempt recomputes it.
     */
    public int progress = 8;
    /**
     * Read by uploadImage, requestAnalysis and downloadWithRetry. When it is set, the first two
     * return Unit quietly, while the download throws CancellationException.
     */
    public boolean cancelled;
    /**
     * Shared store for the cached source image. uploadImage reads its path and calls prepare when
     * the path is empty or the file is missing or empty.
     */
    public static final PhotoUploadCache cacheStore = new PhotoUploadCache();
    public static final PhotoDownloadWorker INSTANCE = new PhotoDownloadWorker();

    // nothing in the tree calls start (its io-dispatcher block, StartCoroutine, exists nowhere): kept as it was, not compiled
    /*
    public static final Object start(PhotoDownloadWorker photoDownloadWorker, ArrayList arrayList, DownloadState downloadState, RequestParams requestParams, DownloadCoroutine continuation) {
        Object objWithContext = Strings.withContext(Dispatchers.getIO(), new StartCoroutine(photoDownloadWorker, arrayList, downloadState, requestParams, null), continuation);
        if (objWithContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objWithContext;
        }
        return Unit.INSTANCE;
    }
    */

    public static void stopRunning(PhotoDownloadWorker photoDownloadWorker) {
        // Ends the job with an ERROR event through stopAndNotify, which posts only while running
        // is still set.
        photoDownloadWorker.stopAndNotify(EventType.ERROR);
    }

    /**
     * Keeps one upload record per DownloadState. The first call creates it with the given label,
     * and later calls overwrite only count and value, so the label stays as first set. uploadImage
     * uses count 1 when the upload starts, 2 with the storage path as value once it succeeds, and
     * 0 on failure. requestAnalysis later reads that value as the session id.
     */
    public static void updateRecord(String label, int count, String value, DownloadState downloadState) {
        ValueHolder holder = downloadState.holder;
        if (holder != null) {
            holder.count = count;
            holder.value = value;
        } else {
            ValueHolder newHolder = new ValueHolder();
            newHolder.label = label;
            newHolder.count = count;
            newHolder.value = value;
            downloadState.holder = newHolder;
        }
    }

    public final Object sendRequest(String url, String sessionId, ArrayList urls, DownloadState downloadState, RequestParams requestParams, int tries, ContinuationImpl continuation) {
        try {
            // Only a negative count stops here, so tries 0 still runs the request; requestAnalysis
            // starts it at 20. The timeout report gets the session id, the first URL and the
            // pending style's name, with empty strings standing in for a null id or an empty list.
            if (tries < 0) {
                String strDecode = Strings.decode("", "");
                String name = sessionId == null ? "" : sessionId;
                String firstUrl = (String) ListHelper.firstOrNull(urls);
                PathUtils2.reportTimeout(strDecode, name, firstUrl != null ? firstUrl : "", ((FaceImages) downloadState.styleResults.get(downloadState.pendingStyle)).name);
                EditLogger.logNotice(Strings.decode("", ""));
                throw new CancellationException();
            }
            // The request runs inside AnalysisRequestBlock, handed to Strings.withContext together
            // with Dispatchers.getIO(). A COROUTINE_SUSPENDED result is returned as is so the
            // caller suspends too; anything else finishes with Unit.
            Object objWithContext = Strings.withContext(Dispatchers.getIO(), new AnalysisRequestBlock(this, url, tries, sessionId, urls, downloadState, requestParams, null), continuation);
            if (objWithContext == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return objWithContext;
            }
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any throwable, including the CancellationException above, propagates as the same
            // object through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Suspending download: waits briefly, fetches the bitmap and retries with fewer attempts left on failure.
    public final Object downloadWithRetry(String str, DownloadState downloadState, RequestParams requestParams, int retries, int index, ContinuationImpl continuation) {
        // Resumable state machine. Label 0 checks the count, stores the arguments in the frame and
        // waits 1500 ms, and label 1 resumes after that wait to make the attempt. Labels 2 and 3
        // resume after a nested call and just return its result. A failed attempt calls this
        // method again with one attempt fewer instead of looping. With retries 3, the attempts go
        // to resultUrl, resultUrl and then retryResultUrl, each after its own wait, and a fourth
        // nested call with 0 throws CancellationException.
        try {
            String url = str;
            RequestParams params = requestParams;
            DownloadContinuation frame;
            resume: {
                // Reuses the frame only when it is this method's own frame with the sign bit of
                // label set; clearing the bit leaves the resume point. Any other continuation gets
                // wrapped in a fresh frame that starts at label 0. That includes this method's
                // frame passed with a plain label 2 or 3 to a nested call.
                if (continuation instanceof DownloadContinuation) {
                    frame = (DownloadContinuation) continuation;
                    int label = frame.label;
                    if ((label & 0x80000000) != 0) {
                        frame.label = label - Integer.MIN_VALUE;
                        break resume;
                    }
                }
                frame = new DownloadContinuation(this, continuation);
            }
            Object result = frame.result;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            int label = frame.label;
            String tag = TAG;
            Throwable error;
            DownloadState state;
            int remaining;
            failed: {
                delayed: {
                    if (label == 0) {
                        ResultUtils.throwOnFailure(result);
                        // A count of zero or less ends the chain. This is how the nested call made
                        // after the final failed attempt stops.
                        if (retries <= 0) {
                            Logger2.debug(tag, Strings.decode("", ""));
                            throw new CancellationException();
                        }
                        String baseUrl = (String) requestParams.resultUrl;
                        // Logs the full address this call will first try: the primary base URL
                        // followed by the relative path.
                        Logger2.debug(tag, Strings.decode("", "") + baseUrl + str);
                        beforeDelay: {
                            try {
                                if (false) {
                                    throw (InterruptedException) null;
                                }
                                // The arguments go into the frame before the delay because a
                                // suspended call returns from this method, and on resume the
                                // values can only come back from the frame.
                                frame.url = str;
                                state = downloadState;
                            } catch (InterruptedException e) {
                                error = e;
                                state = downloadState;
                                break beforeDelay;
                            }
                            try {
                                if (false) {
                                    throw (InterruptedException) null;
                                }
                                frame.state = downloadState;
                                frame.params = requestParams;
                                frame.retries = retries;
                            } catch (InterruptedException e) {
                                error = e;
                                break beforeDelay;
                            }
                            try {
                                if (false) {
                                    throw (InterruptedException) null;
                                }
                                frame.index = index;
                                frame.remaining = retries;
                                frame.label = 1;
                                // If the delay suspends, the method returns now and is re-entered
                                // with label 1. If the delay completes at once, control goes
                                // straight to the fetch with remaining equal to retries.
                                if (kotlinx.coroutines.DelayKt.delay(1500L, frame) == coroutineSingletons) {
                                    return coroutineSingletons;
                                }
                                remaining = retries;
                                break delayed;
                            } catch (InterruptedException e) {
                                error = e;
                            }
                        }
                        remaining = retries;
                        break failed;
                    }
                    // Label 2 follows the nested call after a failed attempt, and label 3 the
                    // nested call from the error path. Both rethrow a carried failure through
                    // throwOnFailure, otherwise return the nested download's result. Any other
                    // label throws IllegalStateException.
                    if (label != 1) {
                        if (label != 2) {
                            if (label != 3) {
                                throw new IllegalStateException(Strings.decode("",
                                        ""));
                            }
                            ResultUtils.throwOnFailure(result);
                            return result;
                        }
                        remaining = frame.remaining;
                        index = frame.index;
                        retries = frame.retries;
                        params = frame.params;
                        state = frame.state;
                        url = frame.url;
                        try {
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            ResultUtils.throwOnFailure(result);
                            return result;
                        } catch (InterruptedException e) {
                            error = e;
                            break failed;
                        }
                    }
                    // Label 1: the wait is over, so the locals come back from the frame before the
                    // attempt.
                    remaining = frame.remaining;
                    index = frame.index;
                    retries = frame.retries;
                    params = frame.params;
                    state = frame.state;
                    url = frame.url;
                    try {
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        ResultUtils.throwOnFailure(result);
                    } catch (InterruptedException e) {
                        error = e;
                        break failed;
                    }
                }
                fetched: {
                    retry: {
                        try {
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            // When cancelled, control skips the fetch and reaches the
                            // CancellationException further down.
                            if (!this.cancelled) {
                                // The last attempt goes to the backup address.
                                String requestUrl = remaining == 1 ? "" + (String) params.retryResultUrl + url : "" + (String) params.resultUrl + url;
                                OkHttpClient defaults = OkHttpUtils.engine;
                                // OkHttpUtils.get may give null. A null response, a non-200 code
                                // or a missing body all count as one failed attempt.
                                Response response = OkHttpUtils.get(requestUrl);
                                ResponseBody body;
                                if (response != null) {
                                    body = response.body();
                                } else {
                                    body = null;
                                }
                                if (response != null && (response.code() == 200 && body != null)) {
                                    // The stream is closed right after decoding. A close failure
                                    // is only printed, and the decoded bitmap is still used.
                                    BufferedInputStream stream = new BufferedInputStream(body.byteStream());
                                    Bitmap bitmap = BitmapFactory.decodeStream(stream);
                                    try {
                                        stream.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    // The bitmap is dropped and the chain stops if the job was
                                    // cancelled meanwhile. The same happens if progress is below
                                    // 30, the lower bound requestAnalysis passes to
                                    // RandomHelper.nextInt before it hands off to sendRequest.
                                    if (this.cancelled || this.progress < 30) {
                                        Logger2.debug(tag, Strings.decode("", ""));
                                        throw new CancellationException();
                                    }
                                    Checks.notNull(bitmap);
                                    // With a state, the bitmap is also written to the pending
                                    // style's variant path for this index; without one it is only
                                    // returned.
                                    if (state != null) {
                                        BitmapIo.save(bitmap, ((FaceImages) state.styleResults.get(state.pendingStyle)).variantPath(index));
                                    }
                                    return bitmap;
                                }
                                // The failed response's body is closed before the next attempt so
                                // OkHttp can release its connection.
                                if (body != null) {
                                    body.close();
                                }
                                remaining--;
                                // Progress after a failure is (10 - remaining) times
                                // RandomHelper.nextInt(remaining, 11) plus 79, capped at 99. With
                                // remaining 9 and a random value of 10, that gives 1 * 10 + 79 =
                                // 89.
                                this.progress = (int) Math.min(99.0, (10 - remaining) * RandomHelper.nextInt(remaining, 11) + 79);
                                EventBus2.INSTANCE.channel(ProgressEvent.class).post(new ProgressEvent(EventType.PROGRESS, null, null, this.progress, 6));
                                // The updated locals go into the frame with label 2. The nested
                                // call below wraps this frame, so when a suspended nested download
                                // later resumes it, this frame just returns that result.
                                frame.url = url;
                                frame.state = state;
                                frame.params = params;
                                frame.retries = retries;
                                frame.index = index;
                                frame.remaining = remaining;
                                frame.label = 2;
                                break retry;
                            }
                        } catch (InterruptedException e) {
                            error = e;
                            break failed;
                        }
                        try {
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            Logger2.debug(tag, Strings.decode("", ""));
                            throw new CancellationException();
                        } catch (InterruptedException e) {
                            error = e;
                            break fetched;
                        }
                    }
                    try {
                        if (false) {
                            throw (InterruptedException) null;
                        }
                        // A suspended nested call is passed up as COROUTINE_SUSPENDED, and a
                        // finished one returns its bitmap directly.
                        Object next = downloadWithRetry(url, state, params, remaining, index, frame);
                        if (next == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                        return next;
                    } catch (InterruptedException e) {
                        error = e;
                    }
                }
            }
            // Error path: prints the trace, then tries the same remaining count again in a nested
            // call. The frame's references are cleared first because label 3 only returns the
            // nested result.
            error.printStackTrace();
            frame.url = null;
            frame.state = null;
            frame.params = null;
            frame.retries = retries;
            frame.index = index;
            frame.remaining = remaining;
            frame.label = 3;
            Object next = downloadWithRetry(url, state, params, remaining, index, frame);
            if (next != coroutineSingletons) {
                return next;
            }
            return coroutineSingletons;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Uploads the cached source image, then requests the analysis for it.
    public final Object uploadImage(com.google.firebase.storage.FirebaseStorage imageSourceRecord, DownloadState state, ContinuationImpl p2) {
        // Label 0 uploads the file. On success while running, it suspends in requestAnalysis with
        // the open stream kept in the frame, and label 1 resumes after that call. Once opened, the
        // FileInputStream is closed on every return except that suspension: after success, after a
        // missing upload result, after an Exception, and before any other Throwable is rethrown. A
        // close failure is only printed.
        try {
            DownloadState currentState = state;
            UploadContinuation uploadContinuation;
            resume: {
                // Same reuse rule as the download: only this method's own frame with the sign bit
                // of label set is resumed, and anything else gets a new frame.
                if (p2 instanceof UploadContinuation) {
                    uploadContinuation = (UploadContinuation) p2;
                    int label = uploadContinuation.label;
                    if ((label & 0x80000000) != 0) {
                        uploadContinuation.label = label - Integer.MIN_VALUE;
                        break resume;
                    }
                }
                uploadContinuation = new UploadContinuation(this, p2);
            }
            Object obj = uploadContinuation.result;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            int i = uploadContinuation.label;
            Unit unit = Unit.INSTANCE;
            Closeable closeable = null;
            FileInputStream fis;
            Throwable closeError;
            closeStream: {
                resumed: {
                    Throwable failure;
                    rethrow: {
                        closeBeforeRethrow: {
                            Throwable error;
                            handleError: {
                                Throwable fatal;
                                openFailed: {
                                    if (i == 0) {
                                        ResultUtils.throwOnFailure(obj);
                                        // A cancelled job returns before anything is uploaded or
                                        // recorded.
                                        if (this.cancelled) {
                                            return unit;
                                        }
                                        AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
                                        TransitionUtils.getAppContext();
                                        com.google.firebase.storage.StorageReference uploadRequestBuilder = imageSourceRecord.getReference();
                                        // The storage name joins a formatted current timestamp
                                        // with a random UUID under the storage root, so each
                                        // upload gets its own object.
                                        String strFormat = TimestampFormatter.format(TimestampFormatter.toDate(System.currentTimeMillis()),
                                                Strings.decode("", ""),
                                                Strings.decode("", ""), Strings.decode("", ""));
                                        UUID uid = UUID.randomUUID();
                                        StringBuilder sb = new StringBuilder();
                                        StringHelper.appendText("", "", strFormat, sb);
                                        String path = ColorMath.buildName(sb.append(Strings.decode("", "")).append(uid),
                                                "", "");
                                        com.google.firebase.storage.StorageReference requestBuilder = uploadRequestBuilder.child(path);
                                        String path2;
                                        try {
                                            // An empty path means the cache has not been prepared,
                                            // so prepare runs and the path is read again. A
                                            // missing or empty file also triggers prepare before
                                            // the same File is opened.
                                            path2 = cacheStore.getPath();
                                            if (path2.length() == 0) {
                                                cacheStore.prepare();
                                                path2 = cacheStore.getPath();
                                            }
                                            File file = new File(path2);
                                            if (!file.exists() || file.length() == 0L) {
                                                cacheStore.prepare();
                                            }
                                            fis = new FileInputStream(file);
                                        } catch (Exception e) {
                                            // An Exception while opening goes to the error
                                            // handling with no stream to close; any other
                                            // Throwable is rethrown.
                                            error = e;
                                            fis = null;
                                            break handleError;
                                        } catch (Throwable th) {
                                            fatal = th;
                                            break openFailed;
                                        }
                                        try {
                                            try {
                                                com.google.firebase.storage.UploadTask uploadTask = requestBuilder.putStream(fis);
                                                // The record gets count 1 and the local path as soon
                                                // as the upload task exists, before the wait.
                                                updateRecord(path2, 1, null, state);
                                                // Tasks.await blocks for up to 30 seconds, so this
                                                // must run off the main thread. A timeout or a
                                                // failed task throws and lands in the Exception
                                                // handling below.
                                                com.google.firebase.storage.UploadTask.TaskSnapshot uploadResult = Tasks.await(uploadTask, 30L, TimeUnit.SECONDS);
                                                // Only a snapshot with metadata counts as success.
                                                // The record then gets count 2 and the storage path,
                                                // which requestAnalysis sends as the session id.
                                                if (uploadResult != null && uploadResult.getMetadata() != null) {
                                                    updateRecord(path2, 2, path, state);
                                                    // When the job is no longer running, the analysis is
                                                    // skipped and the stream is simply closed.
                                                    if (this.running.get()) {
                                                        progress = RandomHelper.nextInt(20, 30);
                                                        EventBus2.INSTANCE.channel(ProgressEvent.class).post(new ProgressEvent(EventType.PROGRESS, null, null, progress, 6));
                                                        uploadContinuation.state = state;
                                                        uploadContinuation.stream = fis;
                                                        // State and stream are kept in the frame with label
                                                        // 1, so the stream can still be closed when
                                                        // requestAnalysis resumes this method.
                                                        uploadContinuation.label = 1;
                                                        if (requestAnalysis(state, uploadContinuation) == coroutineSingletons) {
                                                            return coroutineSingletons;
                                                        }
                                                    }
                                                    break closeStream;
                                                }
                                                // A missing snapshot or missing metadata resets the
                                                // record to count 0 and ends the job with an ERROR
                                                // event.
                                                EditLogger.logAlert(Strings.decode("", ""));
                                                updateRecord(path2, 0, null, state);
                                                stopRunning(this);
                                                break closeStream;
                                            } catch (Exception e) {
                                                error = e;
                                            }
                                        } catch (Throwable th) {
                                            failure = th;
                                            break closeBeforeRethrow;
                                        }
                                        break handleError;
                                    }
                                    if (i != 1) {
                                        throw new IllegalStateException(Strings.decode("",
                                                ""));
                                    }
                                    // Label 1: requestAnalysis has finished, and the stream and
                                    // state come back from the frame. A carried Exception is
                                    // handled like an upload error. Any other throwable is
                                    // rethrown after the stream is closed.
                                    fis = uploadContinuation.stream;
                                    currentState = uploadContinuation.state;
                                    try {
                                        ResultUtils.throwOnFailure(obj);
                                        break resumed;
                                    } catch (Exception e) {
                                        error = e;
                                        break handleError;
                                    } catch (Throwable th) {
                                        fatal = th;
                                        closeable = fis;
                                    }
                                }
                                failure = fatal;
                                break rethrow;
                            }
                            try {
                                // Handling for any Exception: logs the message, then resets the
                                // record to count 0 with a null value, using the state restored
                                // from the frame when resuming. It then ends the job and closes
                                // the stream if one was opened.
                                String str3 = TAG;
                                String message = error.getMessage();
                                Logger2.debug(str3, Strings.decode("", "") + message);
                                EditLogger.logAlert(Strings.decode("", ""));
                                updateRecord(null, 0, null, currentState);
                                stopRunning(this);
                            } catch (Throwable th) {
                                failure = th;
                                break closeBeforeRethrow;
                            }
                            if (fis != null) {
                                try {
                                    fis.close();
                                    return unit;
                                } catch (IOException e) {
                                    closeError = e;
                                    closeError.printStackTrace();
                                    return unit;
                                }
                            }
                            return unit;
                        }
                        closeable = fis;
                    }
                    // Non-Exception throwables close the stream if one is held, then propagate
                    // unchanged.
                    if (closeable != null) {
                        try {
                            closeable.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    throw failure;
                }
            }
            // Normal end: closes the stream if it is open. A close failure is printed, and the
            // method still returns Unit.
            if (fis == null) {
                return unit;
            }
            try {
                fis.close();
                return unit;
            } catch (IOException e) {
                closeError = e;
            }
            closeError.printStackTrace();
            return unit;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final void stopAndNotify(EventType eventType) {
        // Clears running and posts one event of the given type with progress 0. When running is
        // already clear it does nothing, so repeated stops post only once.
        AtomicBoolean running = this.running;
        if (running.get()) {
            running.set(false);
            EventBus2.INSTANCE.channel(ProgressEvent.class).post(new ProgressEvent(eventType, null, Strings.decode("", ""), 0, 10));
        }
    }

    // Sends the uploaded image for analysis and starts the download of its results.
    public final Object requestAnalysis(DownloadState downloadState, ContinuationImpl continuation) {
        // Label 0 posts the analysis request and, on a 200 reply with a result path, suspends in
        // sendRequest; label 1 resumes after that call. Every path that reaches the end of the
        // main block clears running, as do both exception handlers.
        AnalysisContinuation analysisContinuation;
        resume: {
            if (continuation instanceof AnalysisContinuation) {
                analysisContinuation = (AnalysisContinuation) continuation;
                int label = analysisContinuation.label;
                if ((label & 0x80000000) != 0) {
                    analysisContinuation.label = label - Integer.MIN_VALUE;
                    break resume;
                }
            }
            analysisContinuation = new AnalysisContinuation(this, continuation);
        }
        Object obj = analysisContinuation.result;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = analysisContinuation.label;
        AtomicBoolean running = this.running;
        Unit unit = Unit.INSTANCE;
        String tag = TAG;
        Throwable error;
        failed: {
            // Label 1: sendRequest has finished. A carried Exception goes to the exception
            // handling; otherwise the method falls through to clear running.
            if (label != 0) {
                if (label != 1) {
                    String message = Strings.decode("", "");
                    throw new IllegalStateException(message);
                }
                try {
                    ResultUtils.throwOnFailure(obj);
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            } else {
                ResultUtils.throwOnFailure(obj);
                // A cancelled job stops here before any request is built or sent.
                if (this.cancelled) {
                    Logger2.debug(tag, Strings.decode("", ""));
                    return unit;
                }
                // The session id is the storage path uploadImage recorded with count 2. Without a
                // record it is null and is sent as an empty string.
                ValueHolder holder = downloadState.holder;
                String sessionId;
                if (holder != null) {
                    sessionId = holder.value;
                } else {
                    sessionId = null;
                }
                RequestParams requestParams = ApiConfig.requestParams;
                // The face bounds are sent as one string: left, top, right and bottom in that
                // order, joined by separators.
                RectF bounds = downloadState.face.bounds;
                float left = bounds.left;
                float top = bounds.top;
                float right = bounds.right;
                float bottom = bounds.bottom;
                StringBuilder sb = new StringBuilder();
                sb.append(left);
                StringHelper.appendFloat(top, "", "", sb);
                StringHelper.appendFloat(right, "", "", sb);
                String string = sb.append(Strings.decode("", "")).append(bottom).toString();
                SparseArray images = downloadState.styleResults;
                String imageName = ((FaceImages) images.get(downloadState.pendingStyle)).name;
                StringBuilder sb2 = new StringBuilder();
                StringHelper.appendText("", "", sessionId, sb2);
                StringHelper.appendText("", "", imageName, sb2);
                Logger2.debug(tag, sb2.append(Strings.decode("", "")).append((Object) string).toString());
                String sessionKey = Strings.decode("", "");
                String sessionValue = sessionId == null ? "" : sessionId;
                // Exactly four form fields are posted: session id, pending style's image name,
                // bounds string and the configured form value.
                HttpParam[] httpParamArr = new HttpParam[4];
                httpParamArr[0] = new HttpParam(sessionKey, sessionValue);
                String nameKey = Strings.decode("", "");
                String name = ((FaceImages) images.get(downloadState.pendingStyle)).name;
                httpParamArr[1] = new HttpParam(nameKey, name);
                String boundsKey = Strings.decode("", "");
                httpParamArr[2] = new HttpParam(boundsKey, string);
                String apiKeyName = Strings.decode("", "");
                String apiKey = (String) requestParams.formValue;
                httpParamArr[3] = new HttpParam(apiKeyName, apiKey);
                try {
                    OkHttpClient defaults = OkHttpUtils.engine;
                    // OkHttpUtils.post gives the response paired with a number, and that number is
                    // passed on to ApiResult.parse with the JSON.
                    Pair pair = OkHttpUtils.post(requestParams.uploadUrl(), httpParamArr);
                    Response response = (Response) pair.getFirst();
                    long requestTime = ((Number) pair.getSecond()).longValue();
                    ResponseBody body = response.body();
                    // A reply without a body ends with an ERROR event, and nothing is parsed.
                    if (body == null) {
                        EventChannel channel = EventBus2.INSTANCE.channel(ProgressEvent.class);
                        EventType type = EventType.ERROR;
                        String message = Strings.decode("", "");
                        channel.post(new ProgressEvent(type, null, message, 0, 10));
                        return unit;
                    }
                    // The body is read once as text, then parsed as JSON and logged. A missing
                    // code gives a null status, which matches none of the special codes and ends
                    // in the error report below.
                    String responseText = body.string();
                    JSONObject object = new JSONObject(responseText);
                    Logger2.log(3, tag, Strings.decode("", "") + responseText);
                    ApiResult apiResponse = ApiResult.parse(object, requestTime);
                    String code = (String) apiResponse.code;
                    Integer status;
                    if (code != null) {
                        status = NumberUtils.toIntOrNull(code);
                    } else {
                        status = null;
                    }
                    // Codes 106, 107 and 114 each post their own event type, log a failure and
                    // return. For 106, the server's own message is shown when the reply carries
                    // one.
                    if (status != null && status.intValue() == 106) {
                        EventChannel channel = EventBus2.INSTANCE.channel(ProgressEvent.class);
                        EventType type = EventType.SERVER_NOTICE;
                        ApiError data = (ApiError) apiResponse.data;
                        String message;
                        if (data == null || (message = data.message) == null) {
                            message = Strings.decode("", "");
                        }
                        channel.post(new ProgressEvent(type, null, message, 0, 10));
                        Analytics.logFailure(Strings.decode("", ""));
                        return unit;
                    }
                    if (status != null && status.intValue() == 107) {
                        EventChannel channel = EventBus2.INSTANCE.channel(ProgressEvent.class);
                        EventType type = EventType.SERVER_REJECTED;
                        String message = Strings.decode("", "");
                        channel.post(new ProgressEvent(type, null, message, 0, 10));
                        Analytics.logFailure(Strings.decode("", ""));
                        return unit;
                    }
                    if (status != null && status.intValue() == 114) {
                        EventChannel channel = EventBus2.INSTANCE.channel(ProgressEvent.class);
                        EventType type = EventType.ERROR;
                        String message = Strings.decode("", "");
                        channel.post(new ProgressEvent(type, null, message, 0, 10));
                        Analytics.logFailure(Strings.decode("", ""));
                        return unit;
                    }
                    ApiError data = (ApiError) apiResponse.data;
                    String resultPath;
                    if (data != null) {
                        resultPath = (String) data.resultPath;
                    } else {
                        resultPath = null;
                    }
                    ApiError resultData;
                    // Success needs status 200, reply data and a result path. The result URL is
                    // resultUrl followed by that path, and sendRequest gets the reply's URL list
                    // with 20 tries.
                    if (status != null && status.intValue() == 200 && (resultData = (ApiError) apiResponse.data) != null && resultPath != null) {
                        ArrayList urls = resultData.urls;
                        this.progress = RandomHelper.nextInt(30, 40);
                        Analytics.logStepSuccess(Strings.decode("", ""));
                        EventChannel channel = EventBus2.INSTANCE.channel(ProgressEvent.class);
                        EventType type = EventType.PROGRESS;
                        int currentProgress = this.progress;
                        channel.post(new ProgressEvent(type, null, null, currentProgress, 6));
                        String url = "" + (String) requestParams.resultUrl + resultPath;
                        Checks.notNull(urls);
                        // Label 1 is set before the call so that a suspended sendRequest resumes
                        // this method after the request step.
                        analysisContinuation.label = 1;
                        if (sendRequest(url, sessionId, urls, downloadState, requestParams, 20, analysisContinuation) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    } else {
                        Analytics.logFailure(Strings.decode("", ""));
                        // Only status 500 is also reported with the session id and the pending
                        // style's name.
                        if (status != null && status.intValue() == 500) {
                            PathUtils2.reportServerError(Strings.decode("", ""), sessionId == null ? "" : sessionId, ((FaceImages) images.get(downloadState.pendingStyle)).name);
                        }
                        EventChannel channel = EventBus2.INSTANCE.channel(ProgressEvent.class);
                        EventType type = EventType.ERROR;
                        String message;
                        // The error message is the numeric status when there is one, else the raw
                        // code string, else a fixed text.
                        if (status == null || (message = status.toString()) == null) {
                            message = (String) apiResponse.code;
                            if (message == null) {
                                message = Strings.decode("", "");
                            }
                        }
                        channel.post(new ProgressEvent(type, null, message, 0, 10));
                    }
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
            }
            try {
                // Reached after a finished sendRequest, after a non-success reply or on resumption
                // at label 1.
                running.set(false);
                return unit;
            } catch (Exception e) {
                error = e;
            }
        }
        // Any Exception is logged with its message, then split into network errors and other
        // request errors. Both clear running and post an ERROR event with progress 0.
        Logger2.error(tag, StringHelper.joinText("", "", error.getMessage(), new StringBuilder()), error);
        if (error instanceof NetworkException) {
            Analytics.logNetworkError(Strings.decode("", ""));
            running.set(false);
            EventChannel channel = EventBus2.INSTANCE.channel(ProgressEvent.class);
            EventType type = EventType.ERROR;
            String message = Strings.decode("", "");
            channel.post(new ProgressEvent(type, null, message, 0, 10));
            return unit;
        }
        Analytics.logRequestError(Strings.decode("", ""));
        running.set(false);
        EventChannel channel = EventBus2.INSTANCE.channel(ProgressEvent.class);
        EventType type = EventType.ERROR;
        String message = Strings.decode("", "");
        channel.post(new ProgressEvent(type, null, message, 0, 10));
        return unit;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is,
        // checked or not, without a throws clause. The RuntimeException return type only lets
        // callers write throw sneakyThrow(...) so the branch counts as ending; the method never
        // returns normally.
        throw (T) thrown;
    }
}

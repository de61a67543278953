package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import okhttp3.Response;
import photoeditor.ai.photo.editor.photoeditorpro.network.OkHttpUtils;

/**
 * The io-dispatcher block of PhotoDownloadWorker.sendRequest: asks the AI service whether the result at
 * {@code url} is ready; when it is, downloads the result images ({@code urls}, one per variant, saved by
 * downloadWithRetry as the face's variant files) and reports them (ProgressEvent COMPLETED); when not, waits
 * and asks again through sendRequest with one try less (sendRequest gives up below zero).
 */
public final class AnalysisRequestBlock extends SuspendLambda implements Function2<Object, Object, Object> {
    /** Tries of each result image download. */
    public static final int DOWNLOAD_TRIES = 10;
    /** Wait between two asks for the result. */
    public static final long POLL_DELAY_MS = 1500L;

    public final PhotoDownloadWorker worker;
    public final String url;
    public final int tries;
    public final String sessionId;
    public final ArrayList urls;
    public final DownloadState state;
    public final RequestParams params;
    public int label;
    public int index;
    public final ArrayList<Bitmap> results = new ArrayList<>();

    public AnalysisRequestBlock(PhotoDownloadWorker worker, String url, int tries, String sessionId, ArrayList urls,
                                DownloadState state, RequestParams params, Continuation completion) {
        super(2, completion);
        this.worker = worker;
        this.url = url;
        this.tries = tries;
        this.sessionId = sessionId;
        this.urls = urls;
        this.state = state;
        this.params = params;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AnalysisRequestBlock(worker, url, tries, sessionId, urls, state, params, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AnalysisRequestBlock) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (label) {
            case 0: {
                ResultUtils.throwOnFailure(result);
                if (worker.cancelled) {
                    return Unit.INSTANCE;
                }
                if (!isReady()) {
                    label = 1;
                    Object waited = kotlinx.coroutines.DelayKt.delay(POLL_DELAY_MS, this);
                    if (waited == suspended) {
                        return suspended;
                    }
                    return askAgain();
                }
                index = 0;
                return downloadFrom();
            }
            case 1:
                ResultUtils.throwOnFailure(result);
                return askAgain();
            case 2:
                ResultUtils.throwOnFailure(result);
                return result;
            case 3:
                ResultUtils.throwOnFailure(result);
                if (result instanceof Bitmap) {
                    results.add((Bitmap) result);
                }
                index++;
                return downloadFrom();
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
    }

    /** The service answers the result address (the result is made). */
    private boolean isReady() {
        Response response = OkHttpUtils.get(url);
        if (response == null) {
            return false;
        }
        try {
            return response.code() == 200;
        } finally {
            if (response.body() != null) {
                response.body().close();
            }
        }
    }

    private Object askAgain() {
        if (worker.cancelled) {
            return Unit.INSTANCE;
        }
        label = 2;
        return worker.sendRequest(url, sessionId, urls, state, params, tries - 1, this);
    }

    /** Downloads the result images from {@link #index} on, then reports them. */
    private Object downloadFrom() {
        while (index < urls.size()) {
            label = 3;
            Object bitmap = worker.downloadWithRetry((String) urls.get(index), state, params, DOWNLOAD_TRIES, index, this);
            if (bitmap == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return bitmap;
            }
            if (bitmap instanceof Bitmap) {
                results.add((Bitmap) bitmap);
            }
            index++;
        }
        worker.running.set(false);
        EventBus2.INSTANCE.channel(ProgressEvent.class)
                .post(new ProgressEvent(EventType.COMPLETED, new ArrayList<>(results), null, 100));
        return Unit.INSTANCE;
    }
}

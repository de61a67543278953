package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The state of PhotoDownloadWorker.downloadWithRetry between its waits: the url, the download, its request and the tries left. */
public final class DownloadContinuation extends ContinuationImpl {
    public final PhotoDownloadWorker owner;
    public Object result;
    public int label;
    public String url;
    public DownloadState state;
    public RequestParams params;
    public int remaining;
    public int retries;
    public int index;

    public DownloadContinuation(PhotoDownloadWorker owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.downloadWithRetry(null, null, null, 0, 0, this);
    }
}

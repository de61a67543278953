package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.io.FileInputStream;

/** The state of PhotoDownloadWorker.uploadImage while the cached photo is uploaded: the download and the photo's stream. */
public final class UploadContinuation extends ContinuationImpl {
    public final PhotoDownloadWorker owner;
    public Object result;
    public int label;
    public DownloadState state;
    public FileInputStream stream;

    public UploadContinuation(PhotoDownloadWorker owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.uploadImage(null, null, this);
    }
}

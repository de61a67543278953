package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

/** The state of FaceAlbumRepository.refreshFaces: the photos to refresh and the progress callback, kept while the face table is prepared. */
public final class FaceRefreshContinuation extends ContinuationImpl {
    public final FaceAlbumRepository owner;
    public Object result;
    public int label;
    public List items;
    public Object callback;

    public FaceRefreshContinuation(FaceAlbumRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FaceAlbumRepository.refreshFaces(this.owner, null, null, this);
    }
}

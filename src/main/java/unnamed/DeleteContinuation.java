package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;
import java.util.Set;

/** The state of FaceAlbumRepository.deleteStaleFaces while it waits for the face table: the ids still to delete and the faces found. */
public final class DeleteContinuation extends ContinuationImpl {
    public final FaceAlbumRepository owner;
    public Object result;
    public int label;
    public Set staleIds;
    public List foundItems;
    public List items;
    public Object callback;

    public DeleteContinuation(FaceAlbumRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.deleteStaleFaces(null, null, this);
    }
}

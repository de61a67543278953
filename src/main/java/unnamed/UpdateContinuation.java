package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

/** The state of FaceAlbumRepository.updateFace while the changed face count of a photo is written. */
public final class UpdateContinuation extends ContinuationImpl {
    public final FaceAlbumRepository owner;
    public Object result;
    public int label;
    public GalleryItem item;
    public int faceCount;
    public FaceRecord record;
    public List foundItems;
    public Object callback;

    public UpdateContinuation(FaceAlbumRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateFace(null, 0, null, null, null, this);
    }
}

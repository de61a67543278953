/*
 * Holds insertFace's locals and resume point while it is suspended. Resuming calls insertFace
 * again, passing null and 0 arguments together with this object.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

/** The state of FaceAlbumRepository.insertFace while a newly found face photo is written. */
public final class InsertContinuation extends ContinuationImpl {
    public final FaceAlbumRepository owner;
    public Object result;
    public int label;
    public GalleryItem item;
    public int faceCount;
    public List foundItems;
    public Object callback;

    public InsertContinuation(FaceAlbumRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label is the Kotlin coroutine convention that marks this
        // continuation as resuming, so insertFace reuses it instead of creating a new one.
        this.label |= Integer.MIN_VALUE;
        return this.owner.insertFace(null, 0, null, null, this);
    }
}

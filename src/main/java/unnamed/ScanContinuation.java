package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

/** The state of FaceAlbumRepository.scanFaces between its suspensions: the photos to scan, the progress callback, the stored and stale face ids, the faces found and the photo being scanned. */
public final class ScanContinuation extends ContinuationImpl {
    public final FaceAlbumRepository owner;
    public Object result;
    public int label;
    public List items;
    public Object callback;
    public Set staleIds;
    public List foundItems;
    public Set knownIds;
    public Iterator iterator;
    public GalleryItem current;
    public GalleryItem scanningItem;

    public ScanContinuation(FaceAlbumRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.scanFaces(null, null, this);
    }
}

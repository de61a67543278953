/*
 * Keeps the state of FaceAlbumRepository.scanFaces across suspension points: its lists, sets,
 * current gallery items, loader and iterator. invokeSuspend stores the resumed value, sets the
 * sign bit of flags, and calls scanFaces again with null arguments and this object.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class LoopContinuation extends ContinuationImpl {
    public final FaceAlbumRepository owner;
    public Object input;
    public int flags;

    public List pending;
    public List queue;
    public GalleryItem first;
    public Set visited;
    public GalleryItem second;
    public Function2 loader;
    public Set seen;
    public Iterator iterator;

    public LoopContinuation(FaceAlbumRepository faceAlbumRepository, ContinuationImpl continuation3) {
        super(continuation3);
        this.owner = faceAlbumRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        this.flags |= Integer.MIN_VALUE;
        return this.owner.scanFaces(null, null, this);
    }
}

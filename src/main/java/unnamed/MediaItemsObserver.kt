package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Shows the pictures of the portrait (face) album as the face scan finds them.
class MediaItemsObserver(
    @JvmField val fragment: GalleryFragment,
    @JvmField val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getSharedViewModel().mediaSource.facePhotos.collect { photos ->
            fragment.submitMediaItems(photos)
        }
    }
}

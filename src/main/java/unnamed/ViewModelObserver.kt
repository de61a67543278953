package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Shows the picture folders in the gallery each time they are (re)loaded from the media store.
class ViewModelObserver(
    @JvmField val fragment: GalleryFragment,
    @JvmField val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getSharedViewModel().mediaLoader.folders.collect { folders ->
            // the first value is the empty list from before any load
            if (folders.isNotEmpty()) {
                fragment.galleryView?.updateFolders(ArrayList(folders))
                fragment.startPostponedTransitionOnce()
            }
        }
    }
}

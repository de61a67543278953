package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Once the pictures are loaded, the empty state of the portrait album may show (GalleryFragment.submitMediaItems).
class EmptyStateObserver(
    @JvmField val fragment: GalleryFragment,
    @JvmField val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.getSharedViewModel()
        viewModel.mediaLoader.folders.collect { folders ->
            if (folders.isNotEmpty()) {
                fragment.mediaLoaded = true
                fragment.submitMediaItems(viewModel.mediaSource.facePhotos.value)
            }
        }
    }
}

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Opens the editor with the picture picked in the gallery (GalleryFragment.handleFileSelection).
class FileSelectionTask(
    @JvmField val fragment: GalleryFragment,
    @JvmField val item: GalleryItem,
    @JvmField val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        GalleryFragment.handleFileSelection(fragment, item)
    }
}

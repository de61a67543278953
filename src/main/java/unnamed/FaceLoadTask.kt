package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Run when a face is picked in FaceRefineFragment: on the IO dispatcher the face's result folder is made and the
 * style results whose four variant images are not all on disk (a job cut short) are dropped, so that picking the
 * style again makes it anew; then the screen's views are brought up to date.
 */
class FaceLoadTask(
  private val state: DownloadState?,
  private val fragment: FaceRefineFragment,
  completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    val face = state ?: return
    withContext(Dispatchers.IO) {
      face.cacheDir()
      synchronized(face.styleResults) {
        for (index in face.styleResults.size() - 1 downTo 0) {
          val style = face.styleResults.keyAt(index)
          if (style != face.pendingStyle && !face.styleResults.valueAt(index).isComplete()) {
            face.styleResults.removeAt(index)
            if (face.selectedStyle == style) face.selectedStyle = -1
          }
        }
      }
    }
    if (fragment.isAdded && fragment.view != null) {
      fragment.updateViewVisibility()
    }
  }
}

package unnamed

import android.graphics.Bitmap
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The last step of the facelift page's mask job (PointGroupTask, on the main thread): the photo's skin mask (skin
 * segmentation) and face mask (occlusion) are kept on the page, marked not yet handed to the effect engine, and the
 * page's mask loader hands them over (GalleryMaskCoroutine via startSkinToneLoad, which applies the chosen tone).
 */
class ApplyResultJob(
  private val fragment: FaceliftFragment2,
  private val skinMask: Bitmap?,
  private val faceMask: Bitmap?,
  @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) {
    if (!fragment.isAdded || fragment.view == null) return
    fragment.faceBitmap = skinMask
    fragment.previewBitmap = faceMask
    fragment.isMaskLoaded = false
    fragment.startSkinToneLoad()
  }
}

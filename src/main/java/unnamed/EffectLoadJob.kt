package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The blur screen's (BlurEditFragment) matting job: cuts the subject mask of the photo off the main thread
 * (AlphaMaskCoroutine), keeps it for the effects that draw over the subject, and lets the brush effects run.
 */
class EffectLoadJob(val completion: Continuation<Any?>?, val fragment: BlurEditFragment, val bitmap: Bitmap) :
    suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val mask = withContext(Dispatchers.Default, AlphaMaskCoroutine(null, fragment, bitmap) as suspend CoroutineScope.() -> Any?)
        if (mask is Bitmap && BitmapUtils.isValid(mask)) {
            ValueNormalizer.cachedBitmap = mask
            fragment.maskReady = true
        }
        if (fragment.isAdded) {
            fragment.refreshAll()
        }
    }
}

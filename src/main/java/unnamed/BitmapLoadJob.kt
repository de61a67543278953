package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * The blur screen's (BlurEditFragment) face job: finds the faces of the photo (FaceDetectionHelper), keeps
 * their landmarks in FaceDetectionState for the mask effects, and reloads the pending effect.
 */
class BitmapLoadJob(val completion: Continuation<Any?>?, val fragment: BlurEditFragment, val bitmap: Bitmap) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = fragment.context ?: return
        val faces = suspendCancellableCoroutine<List<FaceData>?> { cont ->
            FaceDetectionHelper.detectFacesAsync(context, bitmap) { _: Any?, result: Any? ->
                val state = result as? StickerState
                @Suppress("UNCHECKED_CAST")
                val points = if (state != null && state.index == 0) state.points as? List<FaceData> else null
                if (cont.isActive) cont.resume(points)
                kotlin.Unit
            }
        }
        if (faces != null && faces.isNotEmpty()) {
            BlurEditFragment.syncEffectParams(fragment, faces, bitmap)
        }
        if (fragment.isAdded) {
            fragment.refreshAll()
        }
    }
}

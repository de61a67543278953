package unnamed

import com.collage.gakit.GASingleImageScene
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.Continuation

/**
 * The effect screen's (EffectSelectFragment) AI effect picked before the photo's AI inputs are there: asks for them
 * (face landmarks and matting mask), waits until they arrive (or a time limit), then applies the effect.
 */
class ImageFreeSaveCoroutine(
    val position: Int,
    val completion: Continuation<Any?>?,
    val fragment: EffectSelectFragment,
    val entry: ListEntry,
    val scene: GASingleImageScene,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = this.fragment
        val entry = this.entry
        if (!fragment.mattingRequested || (entry.needFace == 1 && !fragment.landmarkRequested)) {
            fragment.restoreLandmarks()
        }
        withTimeoutOrNull(WAIT_MS) {
            while (!(fragment.mattingApplied && (entry.needFace != 1 || fragment.landmarksApplied))) {
                delay(100)
            }
        }
        fragment.effectAdapter?.setLoading(entry.key, false)
        fragment.pendingEffectKey = null
        fragment.renderJob = null
        if (fragment.isAdded) {
            fragment.applyAiEffect(scene, entry, position)
        }
    }

    companion object {
        const val WAIT_MS = 15_000L
    }
}

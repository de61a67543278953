package unnamed

import android.graphics.Bitmap
import com.garnobex.effectsdk.Effect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * The retouch page's apply job (RetouchPageFragment.launchFilterJob, run on the IO dispatcher once the retouch model is
 * downloaded): the skin mask of the photo is made (MattingJob) and handed to the effect engine, then the page's
 * preview is drawn again with its face parameters. [faces] are the faces found on the photo.
 */
class FilterApplyTask(
    private val faces: ArrayList<*>,
    private val fragment: RetouchPageFragment,
    private val bitmap: Bitmap?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val source = bitmap
        if (source == null || source.isRecycled || faces.isEmpty()) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        val mask = withContext(
            Dispatchers.IO,
            MattingJob(source, fragment.mContext, null) as suspend CoroutineScope.() -> Bitmap?,
        )
        withContext(Dispatchers.Main) {
            if (!fragment.isAdded || fragment.view == null) {
                return@withContext
            }
            if (mask != null && !mask.isRecycled) {
                Effect.EffectSetSkinSegMask(mask)
            }
            fragment.editorSurface?.update(fragment.sourceBitmap, fragment.layers)
        }
    }
}

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The body shape page's start once its model files are there (UpgradeDialogController, mode 2): the bodies on the
 * photo are found (BodyShapeEditFragment.detectBodies), as when the page's renderer has drawn its first frame.
 */
class PermissionCoroutine(
    private val fragment: BodyShapeEditFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val bitmap = AnimatorFactory.sourceBitmap ?: return
        if (fragment.isAdded) {
            fragment.detectBodies(bitmap)
        }
    }
}

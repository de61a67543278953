package unnamed

import androidx.fragment.app.FragmentActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Reloads the sticker panel's list from the canvas (after a sticker was removed). */
fun ReloadStickersJob(viewModel: StickerPanelViewModel, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    viewModel.reload()
}

/** When the app goes to the background, the editor's open pages are written to the edit log. */
fun SaveEditLogJob(activity: FragmentActivity, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    EditLogger.logFragments(activity)
}

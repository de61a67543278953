package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Launched while the toolbar page is started (ViewCreatedCoroutine -> FlowCollectLambda): the save results of its
 * view model (SaveCoordinator.channel) come to the page, which ends its busy state with them (onProcessingDone: a
 * failure gives the opacity bar back).
 */
class CollectLaunchLambda(
    private val fragment: PhotoToolbarFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = {
            val coordinator = fragment.viewModelDelegate.value as SaveCoordinator
            for (result in coordinator.channel) {
                val saveResult = result as? SaveResult ?: continue
                fragment.onProcessingDone(saveResult.isSuccess())
            }
        }
        return block.startCoroutineUninterceptedOrReturn(scope, completion)
    }
}

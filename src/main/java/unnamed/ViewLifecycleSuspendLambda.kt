package unnamed

import androidx.lifecycle.Lifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Launched when the opacity page's view is made (OpacityToolFragment.onViewCreated): while the view is started, the
 * save results of its view model (SaveCoordinator.channel) come to the page, which ends its busy state with them
 * (onEditStateChanged: a failure gives the seek bar back).
 */
class ViewLifecycleSuspendLambda(
    private val fragment: OpacityToolFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = {
            LifecycleRepeat.repeatOnLifecycle(fragment.viewLifecycleOwner, Lifecycle.State.STARTED) {
                val coordinator = fragment.viewModel.value as SaveCoordinator
                for (result in coordinator.channel) {
                    val saveResult = result as? SaveResult ?: continue
                    fragment.onEditStateChanged(saveResult.isSuccess())
                }
            }
        }
        return block.startCoroutineUninterceptedOrReturn(scope, completion)
    }
}

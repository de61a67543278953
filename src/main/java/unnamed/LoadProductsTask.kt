package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The Pro page's (ProUnlockFragment) product load. The store's product list comes from the billing client, which
 * this build has only as a stand-in that sells nothing: the page gets an empty list and shows its no-products state.
 */
class LoadProductsTask(val fragment: ProUnlockFragment, val completion: Continuation<Any?>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (fragment.view == null) return
        fragment.showProducts(ArrayList<Any?>(), System.currentTimeMillis())
    }
}

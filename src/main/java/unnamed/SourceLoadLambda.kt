/*
 * Suspending wrapper that calls DataSource.load for its source and ignores the scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class SourceLoadLambda(private val source: DataSource) {

    suspend operator fun invoke(scope: CoroutineScope): Any? = DataSource.load(source)
}

/*
 * Suspends until the owner's load call returns.
 */
package unnamed

public suspend fun modelCoroutine(owner: ViewModelOwner) {
	owner.load()
}

/*
 * Runs as a suspending function over a scope: it keeps the set's filters that match the spec,
 * turns each one into a flow from the spec's source, flattens them into one flow and collects it
 * into a CoroutineStep that holds the target and spec.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
class FilterSpecCoroutine(
    val filterSet: FaceEditorFilterSet,
    val spec: FilterSpec,
    val target: FilterTarget
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Filters that apply to the spec
        val matching = ArrayList<SpecFilter>()
        for (filter in filterSet.filters) {
            // The cast throws ClassCastException if any filter in the set is not a SpecFilter.
            if ((filter as SpecFilter).matches(spec)) {
                matching.add(filter)
            }
        }
        val flows = ArrayList<FlowSource>(CollectionHelper.sizeOrDefault(matching, 10))
        for (filter in matching) {
            flows.add(filter.flowFor(spec.source))
        }
        val flowArray = ListHelper.toList(flows).toTypedArray()
        val combined = MethodMatcher.flatten(ArrayFlowSource(flowArray, 2))
        combined.collect(CoroutineStep(6, target, spec))
    }
}

/*
 * Implements one ValueCollector whose resume behaviour is picked by the integer kind set at
 * construction, while first and second hold whatever that kind needs: a downstream collector, a
 * predicate, a lambda, a ResultHolder, a name array or a dispatcher and target. Each branch casts
 * these fields unchecked, so the constructor arguments must match the chosen kind. Kinds 1 and 2
 * end collection early by throwing StopSignal carrying this step. Kind 0 records a downstream
 * failure in its holder before rethrowing it.
 */
package unnamed

class CoroutineStep : ValueCollector {
    /**
     * Selects the branch in resume: 0 to 5 have their own branches, and any other value falls to
     * the dispatch branch.
     */
    val kind: Int;
    val first: Any?;
    val second: Any?;

    /**
     * Fixes kind 3: the lambda runs on each value before the value goes on to first.
     */
    constructor(first: ValueCollector, lambda: Function2<*, *, *>) {
        this.kind = 3;
        this.first = first;
        this.second = lambda;
    }
    /**
     * Fixes kind 1. The predicate comes first in the argument list, which tells this overload
     * apart from the lambda one.
     */
    constructor(predicate: Any, first: ValueCollector) {
        this.kind = 1;
        this.first = first;
        this.second = predicate;
    }
    /**
     * General form for any kind; first and second must have the types that the matching branch of
     * resume casts them to, or resume throws ClassCastException.
     */
    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    override suspend fun resume(value: Any?) {

        when(kind) {
            0 -> {
                try {
                    (this.first as ValueCollector).resume(value)
                } catch (e: Throwable) {
                    // remember the failure before passing it on
                    (this.second as ResultHolder).value = e
                    throw e
                }
                return Unit
            }
            1 -> {
                // The first value that fails the predicate throws StopSignal, so collection stops
                // instead of skipping that value and going on.
                val ok = (this.second as suspend (Any?) -> Boolean)(value);
                if (ok) {
                    return (this.first as ValueCollector).resume(value)
                }
                throw StopSignal(this);
            }
            2 -> {
                val test = this.first as suspend (Any?) -> Boolean;
                // The first matching value is stored and collection stops; non-matching values
                // return normally, so the search goes on.
                val ok = test(value);
                if (ok) {
                    val holder = this.second as ResultHolder;
                    holder.value = value;
                    throw StopSignal(this);
                }
                return Unit
            }
            3 -> {
                val transform = this.second as suspend (Any?) -> Any?;
                // The transform's result is discarded; the original value is what goes on to
                // first.
                transform(value);
                (this.first as ValueCollector).resume(value)
                return Unit
            }
            4 -> {
                val set = value as Set<String>;
                val names = this.second as Array<out String>;
                // The output keeps the spelling from names, e.g. names ["Foo","bar"] with set
                // {"foo","BAZ"} gives {"Foo"}; an empty result is not forwarded at all.
                val result = buildSet {
                    for (i in names) {
                        for (j in set) {
                            if (i.equals(j, ignoreCase = true)) {
                                add(i)
                            }
                        }
                    }
                }
                if (!result.isEmpty()) (this.first as ValueCollector).resume(result)
                return Unit
            }
            5 -> {
                val snapshot = value as KeyValueSnapshot;
                // A missing entry comes through as null and is still wrapped and forwarded.
                val wrapped = StringValue(snapshot.get(DelayHelper.key) as String?);
                (this.first as ValueCollector).resume(wrapped)
                return Unit
            }
            else -> {
                // Handles every kind not matched above: the value is treated as an ActionResult
                // and dispatched to the stored target.
                val action = value as ActionResult;
                val dispatcher = this.first as ActionDispatcher;
                dispatcher.dispatch(this.second as ActionTarget, action);
                return Unit
            }
        }

    }
}

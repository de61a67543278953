/*
 * Adapts a Kotlin one-argument function that returns Boolean to java.util.function.Predicate. Both
 * type values take the same path, and a result that is not a Boolean fails with
 * ClassCastException.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

import java.util.function.Predicate;

public final class FunctionPredicate implements Predicate {
    public final int type;
    public final Function1 list;

    public FunctionPredicate(Function1 kFunction, int type) {
        this.type = type;
        this.list = kFunction;
    }

    @Override
    public final boolean test(Object obj) {
        Function1 kFunction = this.list;
        switch (this.type) {
            case 0:
                return ((Boolean) ((Function1) kFunction).invoke(obj)).booleanValue();
            default:
                return ((Boolean) ((Function1) kFunction).invoke(obj)).booleanValue();
        }
    }
}

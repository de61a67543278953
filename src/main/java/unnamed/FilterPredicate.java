package unnamed;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

/** A stream filter made of a Kotlin predicate function (the function answers a Boolean for each element). */
public final class FilterPredicate implements Predicate<Object> {
    public final Function1 function;
    public final int kind;

    public FilterPredicate(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public boolean test(Object element) {
        return (Boolean) function.invoke(element);
    }
}

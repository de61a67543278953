package unnamed;

import java.util.function.Consumer;

import kotlin.jvm.functions.Function1;

/** A stream action made of a Kotlin function run for each element. */
public final class ActionConsumer implements Consumer<Object> {
    public final Function1 function;
    public final int kind;

    public ActionConsumer(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void accept(Object element) {
        function.invoke(element);
    }
}

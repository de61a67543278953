package unnamed;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * A Kotlin function used as a LiveData observer (the compiler's SAM adapter; the shrinker merged the adapters of
 * several screens into this class, {@code kind} names the screen): each new value goes to the function.
 */
public final class ObserverWrapper implements Observer<Object> {
    public final Function1 function;
    public final int kind;

    public ObserverWrapper(Function1 function) {
        this(function, 0);
    }

    public ObserverWrapper(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        function.invoke(value);
    }
}

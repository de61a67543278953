/*
 * Returns one of four fixed holder values, chosen by the kind given at construction; any kind
 * other than 0, 1 or 2 yields FallbackHolder.FALLBACK.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ConstantCallable implements Callable {
    public final int kind;

    public ConstantCallable(int i) {
        this.kind = i;
    }

    @Override
    public final Object call() {
        int i = this.kind;

        switch (i) {
            case 0:
                return GlobalHolder.INSTANCE_HOLDER;
            case 1:
                return DefaultsHolder.DEFAULT;
            case 2:
                return NoOpHolder.EMPTY;
            default:
                return FallbackHolder.FALLBACK;
        }
    }
}

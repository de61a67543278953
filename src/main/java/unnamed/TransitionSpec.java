package unnamed;

import kotlin.jvm.functions.Function0;

/** Suppliers of the base edit page's transition, one per {@code kind}: 16 = no draw matrix of its own (null). */
public final class TransitionSpec implements Function0 {
    public final int kind;

    public TransitionSpec(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return null;
    }
}

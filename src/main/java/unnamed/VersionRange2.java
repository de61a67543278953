package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A one-argument callback handed to a holder before it has work for it (the remote-config fetch at start-up,
 * kind 1; the preferences chain's first step, initial): it takes the value and lets it go.
 */
public final class VersionRange2 extends Lambda<Object> implements Function1<Object, Object> {
    public static final VersionRange2 initial = new VersionRange2(0, 1);
    public final int kind;

    public VersionRange2(int kind, int arity) {
        super(arity == 6 ? 1 : arity);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}

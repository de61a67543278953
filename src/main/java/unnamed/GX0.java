/*
 * Single shared instance whose n applies the given operation to the initial value and this
 * instance; o, u and t each forward to a DatabaseFactory helper, passing this instance along with
 * their argument.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

// Context element that serves as its own key
public final class GX0 implements ConfigCodec, ContextKey {
    public static final GX0 INSTANCE = new GX0();

    @Override
    public final ms o(ContextKey key) {
        return DatabaseFactory.z(this, key);
    }

    @Override
    public final Object n(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final ConfigCodec u(ContextKey key) {
        return DatabaseFactory.p(this, key);
    }

    @Override
    public final ContextKey getKey() {
        return this;
    }

    @Override
    public final ms t(ms context) {
        return DatabaseFactory.F(this, context);
    }
}

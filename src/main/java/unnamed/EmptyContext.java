/*
 * Acts as the empty execution context, the identity for combining contexts: it holds no elements,
 * so fold returns the seed unchanged, get yields null for any key, minusKey returns itself and
 * plus returns the other context. One shared INSTANCE is used.
 */
package unnamed;

import java.io.Serializable;

/**
 * 释义：空的实现
 */
public final class EmptyContext implements ExecutionContext, Serializable {

    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final Object fold(Object initial, BiOperation operation) {
        return initial;
    }

    @Override
    public final ExecutionContext minusKey(ContextKey key) {
        NullChecks.checkParam(key, "key");
        return this;
    }

    @Override
    public final ExecutionContext plus(ExecutionContext context) {
        NullChecks.checkParam(context, "context");
        // Empty plus X is just X, so no combined wrapper is built.
        return context;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }

    @Override
    public final ConfigCodec get(ContextKey key) {
        NullChecks.checkParam(key, "key");
        return null;
    }
}

/*
 * Reads the kotlinx.coroutines.flow.defaultConcurrency system property once, at class load, into
 * DEFAULT_CONCURRENCY.
 */
package unnamed;

public abstract class FlowConcurrencyDefaults {
    public static final int DEFAULT_CONCURRENCY;

    static {
        DEFAULT_CONCURRENCY = Matrices.systemProp(16, 12, "kotlinx.coroutines.flow.defaultConcurrency");
    }
}

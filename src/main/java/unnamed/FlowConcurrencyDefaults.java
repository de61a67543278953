package unnamed;

public abstract class FlowConcurrencyDefaults {
    public static final int DEFAULT_CONCURRENCY;

    static {
        DEFAULT_CONCURRENCY = 0;
        // The property is read, but its value is not stored.
        Matrices.readIntProperty(16, 1, Integer.MAX_VALUE, "kotlinx.coroutines.flow.defaultConcurrency");
    }
}

/*
 * Immutable holder that pairs an ErrorSink with FilterParams.
 */
package unnamed;

public final class DataPair {
    public final ErrorSink sink;
    public final FilterParams params;

    public DataPair(ErrorSink delegate, FilterParams params) {
        this.sink = delegate;
        this.params = params;
    }
}

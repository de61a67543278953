/*
 * Immutable pair of a ResultValue and a ResultCallback, with no behaviour of its own.
 */
package unnamed;

public final class ResultPair {
    public final ResultValue value;
    public final ResultCallback callback;

    public ResultPair(ResultCallback resultCallback, ResultValue resultValue) {
        this.value = resultValue;
        this.callback = resultCallback;
    }
}

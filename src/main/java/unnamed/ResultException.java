/*
 * Checked exception that keeps a ResultStatus in its own cause field, built from a ResultError or
 * a message.
 */
package unnamed;

public final class ResultException extends Exception {
    public final ResultStatus cause;

    public ResultException(ResultError resultError, ResultStatus resultStatus) {
        super(resultError);
        this.cause = resultStatus;
    }

    public ResultException(String str, ResultStatus resultStatus) {
        super(str);
        this.cause = resultStatus;
    }
}

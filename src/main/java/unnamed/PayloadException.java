/*
 * Exception whose three constructors pass a message, a message with a cause, or a cause straight
 * to BaseException.
 */
package unnamed;

public final class PayloadException extends BaseException {
    public PayloadException(String str) {
        super(str);
    }

    public PayloadException(String str, Throwable th) {
        super(str, th);
    }

    public PayloadException(Throwable th) {
        super(th);
    }
}

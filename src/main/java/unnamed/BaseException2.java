package unnamed;

/** Base of the message exceptions (MessageException): an exception with an optional message. */
public abstract class BaseException2 extends Exception {
    public BaseException2() {
    }

    public BaseException2(String message) {
        super(message);
    }
}

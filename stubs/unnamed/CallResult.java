// Stand-in for the Flutter engine (its embedding code, which the app carries under renamed names; here CallResult).
// The engine does not run here: a plain stand-in with the members the app calls.
package unnamed;

/** The answer to a method call, sent through the call's reply (callback). */
public final class CallResult {
    public final Object callback;

    public CallResult(Reply callback) {
        this.callback = callback;
    }

    public void success(Object value) {
        ((Reply) callback).reply(value);
    }

    public void error(String code, String message, Object details) {
        ((Reply) callback).reply(new Object[] {code, message, details});
    }

    public void notImplemented() {
        ((Reply) callback).reply(null);
    }
}

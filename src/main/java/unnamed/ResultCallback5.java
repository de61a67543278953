/*
 * Callbacks reporting an AdError2 with a code, one variant adding a message and one for failure.
 */
package unnamed;

public interface ResultCallback5 {
    void onEvent(AdError2 error, int code);

    void onEventWithMessage(AdError2 error, int code, String message);

    void onFailed(AdError2 error, int code);
}

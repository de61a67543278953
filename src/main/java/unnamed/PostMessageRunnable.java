/*
 * Delivers one deferred callback event: type 0 goes to extraCallback and every other type to
 * onPostMessage, both with the stored name and extras.
 */
package unnamed;

import android.os.Bundle;

public final class PostMessageRunnable implements Runnable {
    public final int callbackType;
    public final CallbackHolder callbackHolder;
    public final String eventName;
    public final Bundle eventExtras;

    public PostMessageRunnable(CallbackHolder callbackHolder, String eventName, Bundle eventExtras, final int callbackType) {
        this.callbackType = callbackType;
        this.callbackHolder = callbackHolder;
        this.eventName = eventName;
        this.eventExtras = eventExtras;
    }

    public void run() {
        // The callback is read from the holder when run() executes rather than at construction, so
        // a callback replaced in the meantime is the one that receives the event.
        switch (callbackType) {
            case 0:
                callbackHolder.callback.extraCallback(eventName, eventExtras);
                break;
            default:
                callbackHolder.callback.onPostMessage(eventName, eventExtras);
        }
    }
}

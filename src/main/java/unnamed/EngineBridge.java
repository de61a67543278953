/*
 * Sends the app's lifecycle state as UTF-8 text on the flutter/lifecycle channel through the Dart
 * executor. Each public method hands one fixed state name to send.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** Tells the app's Flutter module the lifecycle state of the app (its lifecycle channel). */
public final class EngineBridge {
    public static final String CHANNEL = "flutter/lifecycle";
    public final DartExecutor executor;
    public String lastState;

    public EngineBridge(DartExecutor executor) {
        this.executor = executor;
    }

    private void send(String state) {
        // lastState starts null, so the first call always sends; calling appIsResumed twice in a
        // row sends one message.
        if (state.equals(lastState)) return;
        lastState = state;
        byte[] bytes = state.getBytes(StandardCharsets.UTF_8);
        ByteBuffer message = ByteBuffer.allocateDirect(bytes.length);
        message.put(bytes);
        executor.send(CHANNEL, message);
    }

    public void appIsResumed() {
        send("AppLifecycleState.resumed");
    }

    public void appIsInactive() {
        send("AppLifecycleState.inactive");
    }

    public void appIsPaused() {
        send("AppLifecycleState.paused");
    }
}

// Stand-in for the Flutter engine (its embedding code, which the app carries under renamed names; here MethodChannel).
// The engine does not run here: a plain stand-in with the members the app calls.
package unnamed;

/** A method channel on the Flutter engine: a name on the messenger with its codec and call handler. */
public final class MethodChannel {
    public final DartExecutor messenger;
    public final String name;
    public final Object codec;
    public final Object taskQueue;

    public MethodChannel(DartExecutor messenger, String name, Object codec, Object taskQueue, int mask) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
        this.taskQueue = (mask & 8) != 0 ? null : taskQueue;
    }

    public void setMethodCallHandler(ChannelCallHandler handler) {
        messenger.setMessageHandler(name, handler);
    }
}

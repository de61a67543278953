package unnamed;

/**
 * The app's side of its channels to the Flutter module (kind: which channel). Calls come only from the Dart side,
 * which does not run with the engine stand-in; a call of a method this side does not know is answered as such.
 */
public final class AppChannelHandler implements ChannelCallHandler {
    public final int kind;

    public AppChannelHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onMethodCall(ChannelCall call, CallResult result) {
        Logger2.log("AppChannelHandler", "channel " + kind + ": no handler for " + call.method);
        result.notImplemented();
    }
}

package unnamed;

import java.io.IOException;

/** Handles the method calls that arrive on a channel from the Flutter module. */
public interface ChannelCallHandler {
    void onMethodCall(ChannelCall call, CallResult result) throws IOException;
}

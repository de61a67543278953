// Stand-in for the Flutter engine (its embedding code, which the app carries under renamed names; here ChannelCallHandler).
// The engine does not run here: a plain stand-in with the members the app calls.
package unnamed;

import java.io.IOException;

/** Handles the method calls that arrive on a channel from the Flutter module. */
public interface ChannelCallHandler {
    void onMethodCall(ChannelCall call, CallResult result) throws IOException;
}

package unnamed;

import java.io.IOException;

/** A request that failed for want of a network (no connection, host not reached, timed out). */
public class NetworkException extends IOException {
    public NetworkException(Throwable cause) {
        super(cause);
    }
}

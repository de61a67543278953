/*
 * Contract for a closable source extending Nw that reports its Uri and, unless overridden, an
 * empty response header map.
 */
package unnamed;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

public interface Sw extends Nw {
    long a(Uw dataSpec) throws UnsupportedEncodingException, Tw, Ws0;

    void b(pV0 listener);

    void close() throws Cr, T20, az0, iP, j8;

    /**
     * Implementations that do not override this inherit the shared immutable empty map.
     */
    default Map getResponseHeaders() {
        return Collections.EMPTY_MAP;
    }

    Uri getUri();
}

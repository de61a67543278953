/*
 * Captures one load event's arguments and, when run, hands them unchanged to the j callback of the
 * listener held by the owner's handler.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class LoadEventDispatcher implements Runnable {
    public final EventRelay owner;
    /**
     * first must hold an Integer and second a KeyType, since run() casts both before the call.
     */
    public final Pair args;
    public final xf0 source;
    public final qk0 mediaType;
    public final IOException error;
    public final boolean fromCache;

    public LoadEventDispatcher(EventRelay owner, Pair args, xf0 source, qk0 mediaType, IOException error, boolean fromCache) {
        this.owner = owner;
        this.args = args;
        this.source = source;
        this.mediaType = mediaType;
        this.error = error;
        this.fromCache = fromCache;
    }

    @Override
    public final void run() {
        ((oy) this.owner.handler.listener).j((Integer) this.args.first, (KeyType) this.args.second, this.source, this.mediaType, this.error, this.fromCache);
    }
}

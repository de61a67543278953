/*
 * A Runnable that delivers one load event to the listener reached through owner.handler. Mode 0
 * reports that a load started, and any other mode reports that it completed. The pair carries the
 * first two callback arguments, an Integer and a KeyType, which are cast back out on every run.
 */
package unnamed;

import android.util.Pair;

public final class DispatchTask2 implements Runnable {
    public final EventRelay owner;
    public final Pair args;
    public final LoadRequest request;
    public final LoadCallback callback;
    public final int mode;

    public DispatchTask2(EventRelay owner, Pair args, LoadRequest request, LoadCallback dataSource, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.args = args;
        this.request = request;
        this.callback = dataSource;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((MediaListener) owner.handler.listener).onLoadStarted((Integer) this.args.first, (KeyType) this.args.second, this.request, this.callback);
                return;
            default:
                ((MediaListener) owner.handler.listener).onLoadCompleted((Integer) this.args.first, (KeyType) this.args.second, this.request, this.callback);
                return;
        }
    }
}

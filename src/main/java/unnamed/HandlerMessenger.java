/*
 * Wraps an Android Handler for posting runnables and for sending and removing messages by what
 * code. obtainMessage wraps a handler message in a PooledMessage holder taken from one static pool
 * shared by all instances.
 */
package unnamed;

import android.os.Handler;

import java.util.ArrayList;

public final class HandlerMessenger {
    public final Handler handler;
    /**
     * Shared by all instances and guarded by its own monitor in obtain. The 50 is only the
     * starting capacity, not a limit.
     */
    public static final ArrayList messagePool = new ArrayList(50);

    public HandlerMessenger(Handler handler) {
        this.handler = handler;
    }

    public final boolean post(Runnable r) {
        return this.handler.post(r);
    }

    public final PooledMessage obtainMessage(int what, Object obj) {
        PooledMessage obtain = obtain();
        obtain.msg = this.handler.obtainMessage(what, obj);
        return obtain;
    }

    public static PooledMessage obtain() {
        synchronized (messagePool) {
            // Takes the last entry, so removal shifts no elements. An empty pool yields a new
            // holder.
            return messagePool.isEmpty()
                ? new PooledMessage()
                : (PooledMessage) messagePool.remove(messagePool.size() - 1);
        }
    }

    public final void removeMessages(int what) {
        Checks.checkArgument(what != 0);
        this.handler.removeMessages(what);
    }

    public final boolean sendEmpty(int what) {
        return this.handler.sendEmptyMessage(what);
    }
}

/*
 * Wraps a Message that is sent once and then returned to a shared pool, which keeps at most 50
 * holders.
 */
package unnamed;

import android.os.Message;

import java.util.ArrayList;

public final class PooledMessage {
  public Message msg;

  public final void sendAndRecycle() {
    msg.sendToTarget();
    recycle();
  }

  public final void recycle() {
    // Cleared before pooling so a reused holder does not keep the message it already sent.
    msg = null;
    ArrayList pool = HandlerMessenger.messagePool;
    synchronized (pool) {
      if (pool.size() < 50) {
        pool.add(this);
      }
    }
  }
}

/*
 * Fans one StatsUpdater out to every registered listener, each through that listener's own
 * handler.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class EventDispatcher {
  public final CopyOnWriteArrayList listeners;
  public final int eventType;
  public final KeyType eventCallback;

  public EventDispatcher(CopyOnWriteArrayList listeners, int eventType, KeyType eventCallback) {
    this.listeners = listeners;
    this.eventType = eventType;
    this.eventCallback = eventCallback;
  }

  /**
   * Each entry gets a TaskRunnable2 of kind 16 that holds the update and the entry's listener,
   * posted to or run on the entry's handler. The copy-on-write list iterates over a snapshot, so
   * entries added or removed meanwhile do not affect this pass.
   */
  public void dispatch(StatsUpdater update) {
    Iterator iterator = this.listeners.iterator();

    while(iterator.hasNext()) {
      ListenerEntry listener = (ListenerEntry)iterator.next();
      Object target = listener.listener;
      TaskRunnable2 eventRunnable = new TaskRunnable2(16, update, target);
      DefaultValues.postOrRun(listener.handler, eventRunnable);
    }

  }
}

/*
 * Delivers events to a set of listeners on one looper's thread. queueEvent snapshots the current
 * listeners into a runnable, flushEvents moves queued runnables to a running queue and runs them
 * in order, and sendEvent does both. When events are flushed and no message with code 1 is
 * pending, one is posted at the front of the handler's queue. release marks every holder released
 * and hands any pending flags to the invoker before emptying the set.
 */
package unnamed;

import android.os.Looper;
import android.os.Message;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

public final class EventListenerSet {
    public final Clock2 clock;
    public final CopyOnWriteArraySet listeners;
    public final ValueCallback eventInvoker;
    public final Object lock;
    public final ArrayDeque runningQueue;
    public final ArrayDeque queuedEvents;
    public final HandlerMessenger handler;
    public final boolean checkThread;
    /**
     * Once set under the lock, addListener ignores new listeners.
     */
    public boolean released;

    public EventListenerSet(Looper looper, Clock2 clock, ValueCallback invocation) {
        this(new CopyOnWriteArraySet(), looper, clock, invocation, true);
    }

    public final void addListener(Object value) {
        value.getClass();
        // Locked so that an add cannot interleave with release and land after the set is emptied.
        synchronized (this.lock) {
            if (!this.released) {
                KeyedHolder holder = new KeyedHolder(value);
                this.listeners.add(holder);
            }
        }
    }

    public final void flushEvents() {
        verifyThread();
        ArrayDeque arrayDeque = this.queuedEvents;
        if (arrayDeque.isEmpty()) {
            return;
        }
        HandlerMessenger messenger = this.handler;
        if (!messenger.handler.hasMessages(1)) {
            messenger.getClass();
            PooledMessage pooled = HandlerMessenger.obtain();
            pooled.message = messenger.handler.obtainMessage(1);
            messenger.getClass();
            Message message = pooled.message;
            message.getClass();
            messenger.handler.sendMessageAtFrontOfQueue(message);
            pooled.recycle();
        }
        ArrayDeque arrayDeque2 = this.runningQueue;
        // If the running queue already held items, a flush is in progress further up the stack,
        // for example an event that triggered another event. That outer loop runs these runnables
        // too, and this call returns, which keeps events in order.
        boolean mode = arrayDeque2.isEmpty();
        arrayDeque2.addAll(arrayDeque);
        arrayDeque.clear();
        if (!mode) {
            return;
        }
        // Each runnable is removed only after it runs, so a nested flush still sees a non-empty
        // queue and does not start its own loop.
        while (!arrayDeque2.isEmpty()) {
            ((Runnable) arrayDeque2.peekFirst()).run();
            arrayDeque2.removeFirst();
        }
    }

    public final void queueEvent(int i, ListenerEvent event) {
        verifyThread();
        // The listener copy is taken now, so listeners added before the flush do not receive this
        // event.
        CopyOnWriteArraySet copyOnWriteArraySet = new CopyOnWriteArraySet(this.listeners);
        this.queuedEvents.add(new EventRunnable(copyOnWriteArraySet, i, 7, event));
    }

    public final void release() {
        verifyThread();
        synchronized (this.lock) {
            this.released = true;
        }
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            KeyedHolder holder = (KeyedHolder) it.next();
            ValueCallback invoker = this.eventInvoker;
            holder.released = true;
            // The flags a pinned holder has collected are delivered once, as the holder is
            // released.
            if (holder.pinned) {
                holder.pinned = false;
                EventFlags flags = holder.pending.build();
                invoker.deliver(holder.key, flags);
            }
        }
        this.listeners.clear();
    }

    public final void sendEvent(int i, ListenerEvent event) {
        queueEvent(i, event);
        flushEvents();
    }

    public final void verifyThread() {
        if (!this.checkThread) {
            return;
        }
        // Throws unless called on the handler looper's thread; skipped when checkThread is false.
        Matrices.checkState(Thread.currentThread() == this.handler.handler.getLooper().getThread());
    }

    public EventListenerSet(CopyOnWriteArraySet copyOnWriteArraySet, Looper looper, Clock2 clock, ValueCallback invocation, boolean checkThread) {
        this.clock = clock;
        this.listeners = copyOnWriteArraySet;
        this.eventInvoker = invocation;
        this.lock = new Object();
        this.runningQueue = new ArrayDeque();
        this.queuedEvents = new ArrayDeque();
        this.handler = clock.createHandler(looper, new MessageCallback(this));
        this.checkThread = checkThread;
    }
}

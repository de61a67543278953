/*
 * Abstract base for a media source that several SourceInfoListener callers can share.
 * prepareSource binds the source to the calling thread's Looper on first use. refreshSourceInfo
 * stores a timeline and pushes it to each registered listener. releaseSource tears the state down
 * once the last listener leaves. Enabled listeners are tracked separately, so onEnabled and
 * onDisabled fire only when that set changes between empty and non-empty. prepareSource must run
 * before enableSource, which dereferences the looper.
 */
package unnamed;

import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseMediaSource {
    /**
     * Every listener that has called prepareSource and not yet releaseSource; refreshSourceInfo
     * notifies them in insertion order.
     */
    public final ArrayList sourceInfoListeners;
    /**
     * Listeners currently enabled; onEnabled and onDisabled fire only when this set changes
     * between empty and non-empty.
     */
    public final HashSet enabledListeners;
    public final EventDispatcher drmEventListeners;
    public final EventDispatcher eventListeners;

    /**
     * Null until the first prepareSource; later prepare calls must come from this same looper's
     * thread.
     */
    public Looper looper;

    /**
     * Last timeline passed to refreshSourceInfo, replayed to listeners that join after
     * preparation.
     */
    public KeyScope timeline;

    public LogSessionWrapper playerId;

    public BaseMediaSource() {
        this.sourceInfoListeners = new ArrayList(1);
        this.enabledListeners = new HashSet(1);
        this.drmEventListeners = new EventDispatcher(new CopyOnWriteArrayList(), 0, null);
        this.eventListeners = new EventDispatcher(new CopyOnWriteArrayList(), 0, null);
    }

    public boolean supportsMediaItemChanges() {
        return true;
    }

    public KeyScope getInitialTimeline() {
        return null;
    }

    public final void prepareSource(SourceInfoListener listener, DataTransferListener transferListener, LogSessionWrapper playerId) {
        Looper myLooper = Looper.myLooper();
        Looper looper = this.looper;
        // Rejects a prepare from a different thread; the first prepare passes because looper is
        // still null.
        Matrices.checkArgument(looper == null || looper == myLooper);
        this.playerId = playerId;
        // Read before the listener is added, so a late joiner receives the cached timeline
        // directly below.
        KeyScope timeline = this.timeline;
        this.sourceInfoListeners.add(listener);
        // For the first caller, the looper is recorded, the caller is marked enabled without
        // calling onEnabled, and subclass preparation starts. A later caller that arrives before
        // any timeline exists is only registered and gets the timeline through refreshSourceInfo.
        if (this.looper == null) {
            this.looper = myLooper;
            this.enabledListeners.add(listener);
            prepareSourceInternal(transferListener);
        } else if (timeline != null) {
            enableSource(listener);
            listener.onSourceInfoRefreshed(this, timeline);
        }
    }

    /**
     * Removes every entry whose listener is this exact instance, compared by identity. Removing
     * during the loop is allowed because a CopyOnWriteArrayList iterator walks a snapshot.
     */
    public final void removeDrmEventListener(SourceEventListener drmSessionEventListener) {
        CopyOnWriteArrayList<ListenerEntry> copyOnWriteArrayList = this.drmEventListeners.listeners;
        Iterator<ListenerEntry> iterator = copyOnWriteArrayList.iterator();
        while (iterator.hasNext()) {
            ListenerEntry next = iterator.next();
            if (next.listener == drmSessionEventListener) {
                copyOnWriteArrayList.remove(next);
            }
        }
    }

    public final void releaseSource(SourceInfoListener listener) {
        this.sourceInfoListeners.remove(listener);
        // Other listeners remain, so only this one is disabled, and the shared looper, timeline
        // and player id stay.
        if (!this.sourceInfoListeners.isEmpty()) {
            disableSource(listener);
            return;
        }
        // With the last listener gone, clearing the looper lets the next prepareSource bind to any
        // thread and restart preparation.
        this.looper = null;
        this.timeline = null;
        this.playerId = null;
        this.enabledListeners.clear();
        resetSourceState();
    }

    public abstract State createPeriod(KeyType mediaPeriodId, BufferAllocator allocation, long time);

    public void onEnabled() {
    }

    public void onDisabled() {
    }

    public final void enableSource(SourceInfoListener listener) {
        // Throws NullPointerException if called before prepareSource has set the looper.
        this.looper.getClass();
        boolean mode = this.enabledListeners.isEmpty();
        this.enabledListeners.add(listener);
        if (mode) {
            onEnabled();
        }
    }

    public final void removeEventListener(SessionEventListener eventListener) {
        CopyOnWriteArrayList<Holder> copyOnWriteArrayList = this.eventListeners.listeners;
        Iterator<Holder> iterator = copyOnWriteArrayList.iterator();
        while (iterator.hasNext()) {
            Holder next = iterator.next();
            if (next.value == eventListener) {
                copyOnWriteArrayList.remove(next);
            }
        }
    }

    public final void disableSource(SourceInfoListener listener) {
        // Example: with enabled set {A}, disabling A empties it and onDisabled fires. Disabling
        // any listener while the set is already empty does nothing.
        boolean mode = this.enabledListeners.isEmpty();
        this.enabledListeners.remove(listener);
        if (!mode && this.enabledListeners.isEmpty()) {
            onDisabled();
        }
    }

    public abstract void resetSourceState();

    public final void refreshSourceInfo(KeyScope timeline) {
        this.timeline = timeline;
        ArrayList listeners = this.sourceInfoListeners;
        int size = listeners.size();
        for (int i = 0; i < size; i++) {
            ((SourceInfoListener) listeners.get(i)).onSourceInfoRefreshed(this, timeline);
        }
    }

    public abstract MediaTimeline getMediaItem();

    public abstract void prepareSourceInternal(DataTransferListener transferListener);

    public abstract void setMediaItem(MediaTimeline mediaItem);

    public abstract void releaseInternal();

    public abstract void releasePeriod(State mediaPeriod);
}

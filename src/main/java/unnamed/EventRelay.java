/*
 * Relays load events from a child source on to an EventHub. Each event's window index is shifted
 * by windowInfo.windowIndexOffset, and its KeyType is rewritten so its uid pairs
 * windowInfo.periodUid with the key's id. Events whose KeyType names a window not listed in
 * windowInfo are dropped. Every accepted event is posted as a task to the hub's messenger rather
 * than being delivered inline.
 */
package unnamed;

import android.util.Pair;

import java.io.IOException;

public final class EventRelay implements Hk0, EventSink {
    public final EventHub handler;
    public final WindowInfo windowInfo;

    public EventRelay(EventHub handler, WindowInfo windowInfo) {
        this.handler = handler;
        this.windowInfo = windowInfo;
    }

    /**
     * Returns null to mean the event should be dropped. A null keyType passes through as null with
     * only the index shifted; for example, windowIndex 2 with offset 3 gives (5, null).
     */
    public final Pair<Integer, KeyType> getWindowAndPeriod(int windowIndex, KeyType keyType) {
        WindowInfo windowInfo = this.windowInfo;
        KeyType keyType2 = null;
        if (keyType != null) {
            // Linear scan for a listed window with the same windowIndex. The first match yields a
            // copy of keyType carrying the combined uid.
            for (int i = 0; i < windowInfo.windows.size(); i++) {
                if (((KeyType) windowInfo.windows.get(i)).windowIndex == keyType.windowIndex) {
                    int i2 = Config.flags;
                    keyType2 = keyType.withUid(Pair.create(windowInfo.periodUid, keyType.id));
                    break;
                }
            }
            // No matching window was found, so the caller posts nothing.
            if (keyType2 == null) {
                return null;
            }
        }
        return Pair.create(Integer.valueOf(windowIndex + windowInfo.windowIndexOffset), keyType2);
    }

    @Override
    public final void c(int i, KeyType keyType, qk0 loadEventInfo) {
        // Each callback below follows the same pattern: translate, then post only if the event was
        // not dropped.
        Pair<Integer, KeyType> windowAndPeriod = getWindowAndPeriod(i, keyType);
        if (windowAndPeriod != null) {
            ((HandlerMessenger) this.handler.messenger).post(new UpstreamDispatcher(this, windowAndPeriod, loadEventInfo, 23));
        }
    }

    @Override
    public final void f(int windowIndex, KeyType keyType, MediaLoadInfo info, qk0 loadInfo) {
        Pair<Integer, KeyType> windowAndPeriod = getWindowAndPeriod(windowIndex, keyType);
        if (windowAndPeriod != null) {
            ((HandlerMessenger) this.handler.messenger).post(new DispatchTask2(this, windowAndPeriod, info, loadInfo, 0));
        }
    }

    @Override
    public final void i(int windowIndex, KeyType keyType, MediaLoadInfo info, qk0 loadInfo) {
        Pair<Integer, KeyType> windowAndPeriod = getWindowAndPeriod(windowIndex, keyType);
        if (windowAndPeriod != null) {
            ((HandlerMessenger) this.handler.messenger).post(new DispatchTask2(this, windowAndPeriod, info, loadInfo, 1));
        }
    }

    @Override
    public final void j(int windowIndex, KeyType keyType, MediaLoadInfo info, qk0 loadInfo, IOException error, boolean cancellationRequested) {
        Pair<Integer, KeyType> windowAndPeriod = getWindowAndPeriod(windowIndex, keyType);
        if (windowAndPeriod != null) {
            ((HandlerMessenger) this.handler.messenger).post(new LoadEventDispatcher(this, windowAndPeriod, info, loadInfo, error, cancellationRequested));
        }
    }

    @Override
    public final void z(int windowIndex, KeyType keyType, MediaLoadInfo info, qk0 loadInfo, int progress) {
        Pair<Integer, KeyType> windowAndPeriod = getWindowAndPeriod(windowIndex, keyType);
        if (windowAndPeriod != null) {
            ((HandlerMessenger) this.handler.messenger).post(new ProgressDispatcher(this, windowAndPeriod, info, loadInfo, progress));
        }
    }
}

package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Loads one photo of the stitch (ImageStitchActivity) on a background thread, kind 1 for a photo just laid out and
 * kind 0 for one of a stitch laid out before. A photo that can not be loaded cancels the stitch; the last task to
 * finish wakes the stitch job that waits on the renderer's lock (DispatchTask3 kind 8).
 */
public final class StitchTask implements Runnable {
    public final CollageRenderer renderer;
    public final StitchItem item;
    public final AtomicInteger finished;
    public final AtomicBoolean cancelled;
    public final int kind;

    public StitchTask(CollageRenderer renderer, StitchItem item, AtomicInteger finished, AtomicBoolean cancelled, int kind) {
        this.renderer = renderer;
        this.item = item;
        this.finished = finished;
        this.cancelled = cancelled;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            if (!cancelled.get() && !item.prepare()) {
                cancelled.set(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            cancelled.set(true);
        }
        int total = kind == 1 && renderer.pendingItems != null ? renderer.pendingItems.size() : renderer.items.size();
        if (finished.incrementAndGet() >= total || cancelled.get()) {
            synchronized (renderer.lock) {
                renderer.lock.notifyAll();
            }
        }
    }
}

package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Work a screen queues while it is being restored (AiCartoonFragment.onResume) and hands to the main thread in
 * one go with flush().
 */
public final class UiTaskQueue {
    private static final ArrayList<Runnable> pending = new ArrayList<>();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UiTaskQueue() {
    }

    public static void enqueue(Runnable task) {
        if (task == null) {
            return;
        }
        synchronized (pending) {
            pending.add(task);
        }
    }

    /** Runs the queued tasks, in order, on the main thread. */
    public static void flush() {
        ArrayList<Runnable> tasks;
        synchronized (pending) {
            if (pending.isEmpty()) {
                return;
            }
            tasks = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable task : tasks) {
            mainHandler.post(task);
        }
    }
}

/*
 * Runs onStart at once. Then, on the main thread, it checks the pending cutout list every 100 ms
 * until the list is empty or 15 seconds have passed, and then runs onFinish.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Waits for the running cutouts before the editor saves: onStart runs now, onFinish when none is left. */
public final class CutoutManager {
    public static final CutoutManager instance = new CutoutManager();
    static final long POLL_MS = 100L;
    static final long TIMEOUT_MS = 15000L;
    final Handler handler = new Handler(Looper.getMainLooper());

    private CutoutManager() {
    }

    public void checkPendingCutouts(Activity activity, Runnable onStart, Runnable onFinish) {
        if (onStart != null) {
            onStart.run();
        }
        // The deadline is fixed when the call is made, so the polling ends 15 s later even if
        // cutouts are still running.
        final long deadline = System.currentTimeMillis() + TIMEOUT_MS;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Once the activity is finishing, polling stops and onFinish never runs.
                if (activity.isFinishing()) {
                    return;
                }
                boolean done = CutoutTasks.getPending(activity, false).isEmpty();
                if (!done && System.currentTimeMillis() < deadline) {
                    handler.postDelayed(this, POLL_MS);
                    return;
                }
                if (!done) {
                    // On timeout the pending list is cleared, so the cutouts still running are
                    // dropped before onFinish runs.
                    CutoutTasks.getPending(activity, true);
                }
                if (onFinish != null) {
                    onFinish.run();
                }
            }
        });
    }
}

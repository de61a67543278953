/*
 * Runs a task at once when the view is laid out with no layout pending, otherwise once after the
 * next layout pass.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

// Runs a task on a view once the view has been laid out.
public final class ViewDeferred {
    private ViewDeferred() {
    }

    public static void runWhenReady(View view, Runnable task) {
        // A requested layout means the current size may change, so running now could use stale
        // bounds.
        if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested()) {
            task.run();
            return;
        }
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Removed before running, so the task fires only once even though layout happens
                // again.
                v.removeOnLayoutChangeListener(this);
                task.run();
            }
        });
    }
}

/*
 * Chooses the scroll tracker once, in the constructor. On API 35 or later it wraps the
 * NestedScrollView in ScrollFeedbackWrapper; earlier versions get Md5Util(28), which never
 * receives the view.
 */
package unnamed;

import android.os.Build;

import androidx.core.widget.NestedScrollView;

public final class ScrollHelperFactory {

    public final ScrolledTracker scrolledTracker;

    public ScrollHelperFactory(NestedScrollView view) {
        if (Build.VERSION.SDK_INT >= 35) {
            this.scrolledTracker = new ScrollFeedbackWrapper(view);
        } else {
            this.scrolledTracker = new Md5Util(28);
        }
    }
}

package unnamed;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Views of the home screen's layout (activity_main) that the home screen's helpers use.
 */
public final class MainBinding {
    public final View root;
    public final Progress progress;

    public MainBinding(View root, LinearLayout progressRoot) {
        this.root = root;
        this.progress = new Progress(progressRoot);
    }

    /** The included loading overlay. */
    public static final class Progress {
        public final LinearLayout root;

        public Progress(LinearLayout root) {
            this.root = root;
        }
    }
}

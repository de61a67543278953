package unnamed;

import android.view.View;

/** The views of a screen's layout: its root and the two views the screen uses. */
public final class ActivityBinding {
    public final View root;
    public final View firstView;
    public final View secondView;
    public final int kind;

    public ActivityBinding(View root, View firstView, View secondView, int kind) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.kind = kind;
    }
}

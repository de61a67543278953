package unnamed;

import android.widget.TextView;

/** The list whose rows lock and unlock their items (ClickActionHandler, default kind). */
public final class LockItemAdapter {
    /** Holds the owner ({@link Refreshable}) told after each switch. */
    public BlurHolder callback;

    /** The row's lock switch shows the item's state: selected while locked. */
    public static void updateText(TextView textView, boolean locked) {
        textView.setSelected(locked);
    }
}

package unnamed;

import android.app.Activity;

/** The launcher entry's state: its current instance and how the home screen is to be opened. */
public final class ActivityTracker {
    public static Activity currentActivity;
    /** The user updated the app (this start is the first after the update). */
    public static boolean upgradedUser;
    public static boolean pendingRestart;
    /** The home screen is opened with FLAG_ACTIVITY_CLEAR_TOP once. */
    public static boolean clearTop;

    private ActivityTracker() {
    }
}

package unnamed;

/**
 * App-wide flags of the current run that several screens set and read: the feature (item id) the gallery was last
 * opened for from the settings' feature list (SettingActivity), whether the editor was asked to edit the selected
 * photo (EditImageResultHandler) and whether unlocks are left to show the badge for (SubscriptionFragment).
 */
public final class FeatureFlags3 {
    /** The item id of the feature the gallery was opened for. */
    public static int mode;
    /** The editor was asked to edit the selected photo. */
    public static boolean editRequested;
    /** Unlocks are left (the home badge shows). */
    public static boolean flagN;

    private FeatureFlags3() {
    }
}

package unnamed;

/**
 * App-wide flags of the current run that several screens set and read: whether the editor was asked to edit the
 * selected photo (EditImageResultHandler) and whether unlocks are left to show the badge for (SubscriptionFragment).
 */
public final class FeatureFlags3 {
    /** The editor was asked to edit the selected photo. */
    public static boolean editRequested;
    /** Unlocks are left (the home badge shows). */
    public static boolean flagN;

    private FeatureFlags3() {
    }
}

package unnamed;

/**
 * The user's segment of the app's remote configuration (the group a user falls in for the pro page's prompts;
 * ProUnlockFragment skips its trial hint for segment 1). The build has no remote configuration service: every user
 * is in the default segment 0.
 */
public final class UserSegment {
    public static final int DEFAULT = 0;

    private UserSegment() {
    }

    public static int getType() {
        return DEFAULT;
    }
}

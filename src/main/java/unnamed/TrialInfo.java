package unnamed;

/**
 * One free-trial offer of the trial page (FreeTrialFragment, from TrialView.updateTrialInfo): how it unlocks the
 * item (Pro or an ad), how many free uses it gives and the text that names it.
 */
public final class TrialInfo {
    public final UnlockType type;
    public final int count;
    public final String description;

    public TrialInfo(UnlockType type, int count, String description) {
        this.type = type;
        this.count = count;
        this.description = description;
    }

    public boolean isPro() {
        return type == UnlockType.PRO;
    }

    public boolean isAd() {
        return type == UnlockType.AD || type == UnlockType.AD_UNLOCK;
    }

    /** The offer as the analytics events name it. */
    public String describe() {
        return description;
    }

    @Override
    public String toString() {
        return "TrialInfo(" + type + ", " + count + ", " + description + ")";
    }
}

package unnamed;

/**
 * The remote switch of the AI tools' Pro styles: on, a locked style opens the unlock page (the style and its price);
 * off, the page offers the reward prompt instead.
 */
public final class FeatureSwitch {
    private FeatureSwitch() {
    }

    public static boolean isEnabled() {
        return FlowUtils.getBoolean(TransitionUtils.getAppContext(), null, Strings.decode("", ""), true);
    }
}

package unnamed;

/**
 * The unwatermark dialog (ModeDialogFragment, kind 22) waiting for its rewarded ad: when the user earned the reward,
 * the dialog knows it (rewardGranted) and closes as done when the ad goes.
 */
public final class ModeObserver implements AdEventListener {
    public final Object owner;
    public final int kind;

    public ModeObserver(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void markStarted() {
        ((ModeDialogFragment) owner).rewardGranted = true;
    }
}

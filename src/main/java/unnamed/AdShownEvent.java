package unnamed;

/**
 * Sent over EventChannelHolder when the reward page (RewardUnlockFragment) shows its rewarded ad; the AI tool pages
 * follow it with their promo dialog (FragmentCollector, mode 1). The billing result the shrinker also named AdEvent
 * is another class.
 */
public final class AdShownEvent implements AppEvent {
    public final AdEventType type;

    public AdShownEvent(AdEventType type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "AdShownEvent(" + type + ")";
    }
}

package unnamed;

/**
 * The unlock page waiting for the rewarded ad (LifecycleDelegate.register): told when the user earned the reward,
 * which unlocks the page's item (RewardUnlockFragment: TypedHolder kind 1; AdUnlockFragment: MultiTypeHolder kind 3).
 */
public interface AdEventListener {
    void markStarted();
}

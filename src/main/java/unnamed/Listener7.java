package unnamed;

/** Told when a rewarded-ad flow is over (Md5Util kinds 2 and 3: the ad was not shown; else: the reward was granted). */
public interface Listener7 {
    void onComplete();
}

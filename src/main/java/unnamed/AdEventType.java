package unnamed;

/** What an AdShownEvent reports. */
public enum AdEventType {
    /** The reward page showed its rewarded ad. */
    SHOWN
}

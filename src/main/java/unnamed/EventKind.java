package unnamed;

/** What an UnlockEvent reports. */
public enum EventKind {
    /** A reward ad was shown for locked content: the content unlocks. */
    UNLOCK
}

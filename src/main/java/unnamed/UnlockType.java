package unnamed;

/** How a locked item is being unlocked: by watching an ad, by the ad-unlock page, or by going pro. */
public enum UnlockType {
    AD,
    AD_UNLOCK,
    PRO
}

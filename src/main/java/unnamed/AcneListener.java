package unnamed;

/**
 * What the blemish view (AcneView.setOnAcneListener) is told about: the screen that hosts it (BlemishFragment).
 * The view reaches the screen through its class, so this type has no members.
 */
public interface AcneListener {
}

package unnamed;

/**
 * The blemish screen as the touch listener's and the view's animation callback (AcneTouchListener.listener,
 * AcneView.setAnimEndListener): BlemishFragment. Reached through its class, so this type has no members.
 */
public interface AcneCallback {
}

package unnamed;

/** Listener a host may set on ProUpgradeDialog (ProUpgradeDialog.callback); no member of it is called yet. */
public interface UpgradeCallback {
}

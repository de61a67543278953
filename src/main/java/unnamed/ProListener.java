package unnamed;

/** Second listener a host may set on ProUpgradeDialog (ProUpgradeDialog.listener2); no member of it is called yet. */
public interface ProListener {
}

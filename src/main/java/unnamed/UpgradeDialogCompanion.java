package unnamed;

/** ProUpgradeDialog's companion object (its constants are fields of the dialog; no member of its own is used). */
public final class UpgradeDialogCompanion {
}

package unnamed;

/** Told when the user cancels a loading dialog (LoadingDialogFragment: its close button or the back key). */
public interface DismissListener2 {
    void onDismissed();
}

/*
 * Two callbacks, for a dialog's positive and negative choices.
 */
package unnamed;

public interface DialogActions {
    void onPositive();
    void onNegative();
}

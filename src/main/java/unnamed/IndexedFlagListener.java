/*
 * Callback taking an int index and a boolean per change.
 */
package unnamed;

public interface IndexedFlagListener {
    void onFlagChanged(int i, boolean z);
}

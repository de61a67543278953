/*
 * Callbacks for a picker: item clicks, flag changes, path selection and item selection.
 */
package unnamed;

public interface PickerListener {
    void onItemClicked(int i, String str);

    void onFlagChanged(String str, boolean z);

    void onPathSelected(String str);

    void onItemSelected(String str);
}

/*
 * Receives a changed ResultValue together with a boolean flag.
 */
package unnamed;

public interface ResultListener3 {
    void onChanged(ResultValue resultValue, boolean z);
}

/*
 * Callback that receives a NotchInfo through its single onResult method.
 */
package unnamed;

public interface ResultListener {
    void onResult(NotchInfo notchInfo);
}

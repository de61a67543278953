/*
 * Callback contract that adds to BaseListener a single method that receives the failure as a
 * Throwable.
 */
package unnamed;

public interface ErrorListener extends BaseListener {
    void onError(Throwable error);
}

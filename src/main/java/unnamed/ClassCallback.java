/*
 * Single-method callback that receives a Class object.
 */
package unnamed;

public interface ClassCallback {
    void onClass(Class<?> type);
}

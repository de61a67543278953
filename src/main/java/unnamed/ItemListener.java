/*
 * Receives LifecycleListener items as they are added and removed.
 */
package unnamed;

public interface ItemListener {
    void onAdded(LifecycleListener item);

    void onRemoved(LifecycleListener item);
}

/*
 * Callbacks for a component's start, stop and destroy events.
 */
package unnamed;

public interface LifecycleListener {

    void onDestroy();

    void onStart();

    void onStop();
}

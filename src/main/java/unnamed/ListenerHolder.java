/*
 * Contract for an object that has a string key and accepts a Listener.
 */
package unnamed;

public interface ListenerHolder {
    String getKey();

    void setListener(Listener listener);
}

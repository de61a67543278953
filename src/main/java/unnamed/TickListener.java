/*
 * Callback interface with one method, onTick(), that takes no arguments and returns nothing.
 */
package unnamed;

public interface TickListener {
    void onTick();
}

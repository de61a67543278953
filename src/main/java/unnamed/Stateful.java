/*
 * Tracks an int[] state: it accepts changes, reports the current state and jumps straight to it.
 */
package unnamed;

public interface Stateful {

    boolean onStateChange(int[] state);

    void jumpToCurrentState();

    int[] getState();
}

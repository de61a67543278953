/*
 * Wraps a single StateSource reference that is fixed at construction.
 */
package unnamed;

public final class StateHolder {
    public final StateSource state;


    public StateHolder(StateSource state) {


        this.state = state;
    }

}

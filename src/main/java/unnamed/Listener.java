/*
 * Single-method callback that receives a FilterProperty per event.
 */
package unnamed;

public interface Listener {


    public abstract void onEvent(FilterProperty property);
}

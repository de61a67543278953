/*
 * Interface that combines ConfigMarker and ResultCallback and adds get and release.
 */
package unnamed;

public interface ValueProvider2 extends ConfigMarker, ResultCallback {

    void release();

    Object get(Object obj);
}

/*
 * Completion callback; onStart2 is an optional hook whose default does nothing.
 */
package unnamed;

public interface Callback2 {

    void onComplete();

    default void onStart2() {

    }
}

/*
 * Lets a caller check whether work has finished and stop it.
 */
package unnamed;

public interface Cancellable {

    boolean isDone();

    void cancel();
}

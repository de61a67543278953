/*
 * Receives the source that finished and whether its work succeeded.
 */
package unnamed;

public interface ResultCallback {
    void onComplete(ResultSource source, boolean success);
}

/*
 * Loads a SourceResult for a request plus a long code; onRelease defaults to doing nothing.
 */
package unnamed;

public interface SourceLoader {

    SourceResult load(SourceRequest request, long code);

    default void onRelease() {
    }
}

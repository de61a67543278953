/*
 * Receives a single TypedHolder result.
 */
package unnamed;

public interface ResultListener2 {
    void onResult(TypedHolder result);
}

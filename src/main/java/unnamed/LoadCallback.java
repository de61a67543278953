/*
 * Receives either a failure exception or a TokenResult, and answers each with a boolean.
 */
package unnamed;

public interface LoadCallback {
    boolean onError(Exception exc);

    boolean onResult(TokenResult tokenResult);
}

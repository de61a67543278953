/*
 * Completes a TaskCompletionSource from token load callbacks. An error fails the task; a result
 * with status 4 that the filter does not accept completes it with an AuthTokenResult built from
 * the token and its expiration and creation timestamps.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class TokenTaskListener implements LoadCallback {
    public final TokenFilter filter;
    public final TaskCompletionSource taskSource;

    public TokenTaskListener(TokenFilter filter, TaskCompletionSource taskCompletionSource) {
        this.filter = filter;
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final boolean onError(Exception exception) {
        // trySetException does nothing if the task is already complete.
        this.taskSource.trySetException(exception);
        return true;
    }

    @Override
    public final boolean onResult(TokenResult tokenResult) {
        // Returning false leaves the task unresolved for this callback.
        if (tokenResult.status != 4 || filter.accepts(tokenResult)) {
            return false;
        }
        String token = tokenResult.token;
        if (token == null) {
            throw new NullPointerException("Null token");
        }
        AuthTokenResult result = new AuthTokenResult(token, tokenResult.tokenExpirationTimestamp, tokenResult.tokenCreationTimestamp);
        // Unlike trySetException, setResult throws if the task is already complete.
        this.taskSource.setResult(result);
        return true;
    }
}

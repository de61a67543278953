/*
 * BaseQuery with a mutable QueryCallback slot that starts out null.
 */
package unnamed;

public abstract class CallbackHolder extends BaseQuery {
    public QueryCallback callback = null;
}

/*
 * Wraps a StateMachine as a keyed context element, and every instance shares the single KEY.
 * Lookup, combination and key removal are delegated to DatabaseFactory helpers, while fold hands
 * this element once to the operation together with the initial value.
 */
package unnamed;

public final class ConnectionContextElement implements ConfigCodec {

  public final StateMachine connection;

  public static final PlatformFileSystem KEY =
      new PlatformFileSystem(24);

  public ConnectionContextElement(StateMachine connection) {
    this.connection = connection;
  }

  @Override
  public ContextKey getKey() {
    return KEY;
  }

  @Override
  public Object fold(Object initial, FoldOperation operation) {
    return operation.invoke(initial, this);
  }

  @Override
  public ContextChain get(ContextKey key) {
    return DatabaseFactory.contextFor(this, key);
  }

  @Override
  public ContextChain plus(ContextChain context) {
    return DatabaseFactory.combine(this, context);
  }

  @Override
  public ConfigCodec minusKey(ContextKey key) {
    return DatabaseFactory.elementFor(this, key);
  }
}

/*
 * Attaches the listener to the registry as soon as the binding is built. Reassigning listener
 * later does not notify the registry.
 */
package unnamed;

public final class ListenerBinding {
  public final ItemAction registry;
  public FilterItem2 listener;

  public ListenerBinding(ItemAction registry, FilterItem2 listener) {
    this.registry = registry;
    this.listener = listener;
    registry.onAttach(listener);
  }
}

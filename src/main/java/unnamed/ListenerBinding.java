package unnamed;

public final class ListenerBinding {
  public final ItemAction registry;
  public ItemListener listener;

  public ListenerBinding(ItemAction registry, ItemListener listener) {
    this.registry = registry;
    this.listener = listener;
    registry.onAttach(listener);
  }
}

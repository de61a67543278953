/*
 * Base for actions that attach to and detach from a filter item.
 */
package unnamed;

public abstract class ItemAction {

  public TypedHolder2 handler;

  public ItemAction() {
  }

  public abstract void onAttach(FilterItem2 filterItem);

  public abstract void onDetach(FilterItem2 filterItem);
}

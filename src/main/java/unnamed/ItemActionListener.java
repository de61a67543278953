/*
 * Callback that receives an action on a list item, with its point event and position.
 */
package unnamed;

public interface ItemActionListener {
    public void onItemAction(PointEvent event, int position);
}

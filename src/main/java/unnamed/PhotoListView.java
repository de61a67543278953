package unnamed;

/**
 * The view side of the purchase list page (PhotoListFragment, its presenter PurchaseListener). The presenter reaches
 * the page through its class, so this type adds nothing to the MVP view contract.
 */
public interface PhotoListView extends ClassCallback {
}

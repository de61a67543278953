package unnamed;

/** The owner of a lock list (LockItemAdapter's callback) that redraws once an item is locked or unlocked. */
public interface Refreshable {
    void refresh();
}

/*
 * Pairs an ItemAction with a new, initially empty, untyped list of entries.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemHolder {
    public final ItemAction owner;
    public final ArrayList entries;

    public ItemHolder(ItemAction itemAction) {
        owner = itemAction;
        entries = new ArrayList<>();
    }
}

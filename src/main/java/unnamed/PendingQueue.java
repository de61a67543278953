/*
 * Holds an untyped item list together with an ItemListener fixed at construction.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingQueue
{
    public final ArrayList items = new ArrayList();
    public final ItemListener callback;

    public PendingQueue(ItemListener callback) {
        this.callback = callback;
    }
}

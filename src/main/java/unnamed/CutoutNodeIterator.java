/*
 * Walks a linked run of entries from a start entry toward an end bound, stepping by prev in
 * direction 0 and by next otherwise. It adjusts its position when onResult reports that an entry
 * was removed mid-walk.
 */
package unnamed;

import java.util.Iterator;

public final class CutoutNodeIterator extends ResultCallback2 implements Iterator {
    public final int direction;
    public LinkedEntry head;
    public LinkedEntry tail;

    public CutoutNodeIterator(LinkedEntry head, LinkedEntry tail, int direction) {
        this.direction = direction;
        // The arguments are stored crosswise: tail is the cursor that next returns, and head is
        // the bound where the walk stops.
        this.head = tail;
        this.tail = head;
    }

    // Moves both bounds off the given entry so iteration can go on without it
    @Override
    public final void onResult(LinkedEntry node) {
        // Removing the only remaining entry ends the walk.
        if (this.head == node && node == this.tail) {
            this.tail = null;
            this.head = null;
        }
        LinkedEntry entry1 = this.head;
        if (entry1 == node) {
            switch (this.direction) {
                case 0:
                    this.head = entry1.next;
                    break;
                default:
                    this.head = entry1.prev;
                    break;
            }
        }
        LinkedEntry entry2 = this.tail;
        if (entry2 == node) {
            LinkedEntry entry3 = this.head;
            // A removed cursor advances unless it was the bound itself or the bound is gone.
            this.tail = entry2 != entry3 && entry3 != null ? nextNode(entry2) : null;
        }
    }

    public final LinkedEntry nextNode(LinkedEntry node) {
        switch (this.direction) {
            case 0:
                return node.prev;
            default:
                return node.next;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.tail != null;
    }

    @Override
    public final Object next() {
        LinkedEntry result = this.tail;
        LinkedEntry entry2 = this.head;
        // Reaching the bound clears the cursor. In direction 0, with cursor C, bound A and prev
        // links C→B→A, calls return C, B and A, and then hasNext is false.
        this.tail = result != entry2 && entry2 != null ? nextNode(result) : null;
        return result;
    }
}

/*
 * Presents two sets as one read-only view: mode 0 acts as their union and any other mode as their
 * intersection. Membership, emptiness, size and iteration are all computed on demand from the live
 * sets. Non-zero modes cast both sets to BackingSet, so in those modes both must be BackingSet
 * instances.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class CombinedSetView extends SwitchableSet {
    /**
     * 0 selects union behaviour; every other value selects intersection.
     */
    public final int mode2;
    public final Set left;
    public final Set right;

    public CombinedSetView(Set left, Set right, int id) {
        super(1);
        this.mode2 = id;
        this.left = left;
        this.right = right;
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.mode2) {
            case 0:
                return this.left.contains(obj) || this.right.contains(obj);
            default:
                return ((BackingSet) this.left).contains(obj) && ((BackingSet) this.right).contains(obj);
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch (this.mode2) {
            case 1:
                return ((BackingSet) this.left).containsAll(collection) && ((BackingSet) this.right).containsAll(collection);
            default:
                return super.containsAll(collection);
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.mode2) {
            case 0:
                return this.left.isEmpty() && this.right.isEmpty();
            default:
                // Disjoint sets share no element, so the intersection is empty exactly when this
                // returns true.
                return Collections.disjoint((BackingSet) right, (BackingSet) left);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode2) {
            case 0:
                return new UnionIterator(this);
            default:
                return new FilteringIterator(this);
        }
    }

    @Override
    public final int size() {
        switch (this.mode2) {
            case 0:
                // Union size counts left once and adds the right elements missing from left: left
                // {a,b} and right {b,c} give 2 + 1 = 3.
                Set result = this.left;
                int size = result.size();
                for (Object element : this.right) {
                    if (!result.contains(element)) {
                        size++;
                    }
                }
                return size;
            default:
                // Intersection size counts the left elements that are also in right; for the sets
                // above this is 1.
                Iterator iterator = ((BackingSet) this.left).iterator();
                int count = 0;
                while (iterator.hasNext()) {
                    Object element = iterator.next();
                    if (((BackingSet) this.right).contains(element)) {
                        count++;
                    }
                }
                return count;
        }
    }
}

/*
 * Presents a backing list through a MappingFunction without copying. Reads apply the transform on
 * each access, while size, emptiness and removals act directly on the backing list, so changes on
 * either side show through. Iteration wraps the backing list's own ListIterator in
 * MappedListIterator.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractCollection;
import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.RandomAccess;

public final class TransformingList extends AbstractList implements RandomAccess, Serializable {

    public final List backing;
    public final MappingFunction transform;

    public TransformingList(List backing, MappingFunction transform) {
        super();
        Objects.requireNonNull(backing);
        this.backing = backing;
        this.transform = transform;
    }

    @Override
    public final Object get(int index) {
        // The transform runs again on every get; results are not cached.
        return transform.apply(((List)this.backing).get(index));
    }

    @Override
    public final boolean isEmpty() {
        return ((List)this.backing).isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return this.listIterator();
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new MappedListIterator(this, ((List)this.backing).listIterator(index), 0);
    }

    @Override
    public final Object remove(int index) {
        // The element leaves the backing list; the caller gets its transformed form.
        Object remove = ((List)this.backing).remove(index);
        return transform.apply(remove);
    }

    @Override
    public final void removeRange(int fromIndex, int toIndex) {
        ((List)this.backing).subList(fromIndex, toIndex).clear();
    }

    @Override
    public final int size() {
        return ((List)this.backing).size();
    }
}

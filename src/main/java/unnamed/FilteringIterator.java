/*
 * Lazy iterator that yields only some elements of a source iterator. In mode 0 it yields those an
 * ItemFilter accepts. In mode 1 it yields elements of a set view's left side that its right side
 * also contains, which gives an intersection in left-side order. computeNext pulls from the source
 * until an element qualifies or the source runs out.
 */
package unnamed;

import java.util.Iterator;

public final class FilteringIterator extends LazyIterator {
    public final int mode;
    public final Object source;
    public final Iterator iterator;

    public FilteringIterator(Iterator iterator, ItemFilter filter) {
        super();
        this.mode = 0;
        this.iterator = iterator;
        this.source = filter;
    }

    public FilteringIterator(CombinedSetView set) {
        super();
        this.mode = 1;
        this.source = set;
        // Duplicates from the left iterator are yielded as often as they occur, since only
        // membership in the right view is checked.
        this.iterator = ((CollectionView) set.left).iterator();
    }

    @Override
    public final Object computeNext() {
        switch(this.mode) {
            case 0: {
                Object next;
                do {
                    Iterator iterator = this.iterator;
                    if(!iterator.hasNext()) {
                        // On exhaustion, state is set to 3 and null is returned. Apart from a
                        // match, this is the loop's only exit.
                        this.state = 3;
                        next = null;
                        return next;
                    }

                    next = iterator.next();
                }
                while(!((ItemFilter) this.source).apply(next));

                return next;
            }
            default: {
                Object next;
                do {
                    Iterator iterator = this.iterator;
                    if(!iterator.hasNext()) {
                        this.state = 3;
                        next = null;
                        return next;
                    }

                    next = iterator.next();
                }
                while(!((CollectionView) ((CombinedSetView) this.source).right).contains(next));

                return next;
            }
        }
    }
}

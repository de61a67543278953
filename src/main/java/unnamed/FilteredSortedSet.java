/*
 * A SortedSet view that exposes only those elements of a wrapped sorted set that pass an
 * ItemFilter. Range views wrap the matching range of the delegate with the same filter, and
 * ordering comes from the delegate's comparator.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;

public final class FilteredSortedSet extends FilteredSetBase implements SortedSet {
	@Override
	public Comparator comparator() {
		return ((SortedSet)this.delegate).comparator();
	}

	@Override
	public Object first() {
		// Walks the delegate in ascending order and returns the first element the filter accepts.
		// If none is accepted, it throws NoSuchElementException.
		Iterator iterator = this.delegate.iterator();
		iterator.getClass();
		ItemFilter filter = this.filter;
		filter.getClass();

		Object element;
		while(iterator.hasNext()) {
			element = iterator.next();
			if (filter.apply(element)) {
				return element;
			}
		}

		throw new NoSuchElementException();
	}

	@Override
	public SortedSet headSet(Object toElement) {
		return new FilteredSortedSet(((SortedSet)this.delegate).headSet(toElement), this.filter);
	}

	@Override
	public Object last() {
		SortedSet remaining = (SortedSet)this.delegate;

		// Works backward: it takes the delegate's last element and, if the filter rejects it,
		// narrows to the headSet below it. For example, for {1,2,3} with only 1 accepted, it
		// checks 3, then 2, then returns 1.
		while(true) {
			Object element = remaining.last();
			if (this.filter.apply(element)) {
				return element;
			}

			// When no element passes, the range eventually empties and SortedSet.last throws
			// NoSuchElementException.
			remaining = remaining.headSet(element);
		}
	}

	@Override
	public SortedSet subSet(Object fromElement, Object toElement) {
		return new FilteredSortedSet(((SortedSet)this.delegate).subSet(fromElement, toElement), this.filter);
	}

	@Override
	public SortedSet tailSet(Object fromElement) {
		return new FilteredSortedSet(((SortedSet)this.delegate).tailSet(fromElement), this.filter);
	}

	public FilteredSortedSet(Set set, ItemFilter filter) {
		super(set, filter);
	}
}

/*
 * Set view whose iteration, list form and array copy all delegate to a KeyList, while size and
 * membership come from the backing lookup.
 */
package unnamed;

public final class MapEntrySet extends ArrayBackedSet {
    public final transient ImmutableLookup backingMap;
    public final transient KeyList entryList;

    public MapEntrySet(ImmutableLookup backingMap, KeyList entryList) {
        this.backingMap = backingMap;
        this.entryList = entryList;
    }

    @Override
    public final ImmutableItems asList() {
        return this.entryList;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final int size() {
        // size works only when the backing lookup is an ArrayLookup; any other type fails the
        // cast.
        ArrayLookup lookup = (ArrayLookup) this.backingMap;
        return lookup.size;
    }

    @Override
    public final int copyIntoArray(int offset, Object[] dst) {
        return this.entryList.copyIntoArray(offset, dst);
    }

    @Override
    public final ReadOnlyIterator iterator() {
        return this.entryList.listIterator(0);
    }

    @Override
    public final boolean contains(Object o) {
        // o counts as a member when the lookup maps it to a non-null value, so an argument that is
        // absent, or mapped to null, is not contained.
        return this.backingMap.get(o) != null;
    }
}

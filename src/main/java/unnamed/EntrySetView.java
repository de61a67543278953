/*
 * Presents a FrozenMap's entries as a read-only set. Iteration and array copying go through the
 * list view, an EntryList built on this set, while membership is checked against the map itself.
 */
package unnamed;

import java.util.Map;

public final class EntrySetView extends FrozenSet {
    /**
     * size() returns this count directly, not entries.length.
     */
    public final transient int count;
    public final transient FrozenMap map;
    public final transient Object[] entries;

    public EntrySetView(FrozenMap map, Object[] entries, int count) {
        this.map = map;
        this.entries = entries;
        this.count = count;
    }

    @Override
    public final int copyIntoArray(int offset, Object[] destination) {
        return asList().copyIntoArray(offset, destination);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public final boolean contains(Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) object;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // Matches only when the map holds an equal non-null value for the key, so an entry
            // whose value is null, or any object that is not a Map.Entry, is never contained.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final FrozenList createAsList() {
        return new EntryList(this);
    }

    @Override
    public final ReadOnlyIterator iterator() {
        return asList().listIterator(0);
    }

    @Override // java.util.Collection, java.util.Set
    public final int size() {
        return this.count;
    }
}

/*
 * Map for Comparable keys that keeps its smallest keys in a sorted list, searched by binary
 * search, and the larger ones in a TreeMap. Lookups check the list first and then the overflow
 * map. An insert into a full list pushes the list's last entry into the TreeMap. A removal from
 * the list refills it with the TreeMap's smallest key, which keeps overflow keys after list keys.
 * Setting immutable makes every mutating call throw.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

// Map that keeps up to 16 entries in a sorted list and puts the rest into a TreeMap.
public final class SortedArrayMap extends AbstractMap {
  public static final int ZERO;

  public boolean immutable;
  public List entryList;
  public Map overflowMap;
  public Map descendingOverflowMap;
  public volatile EntrySetView entrySetCache;

  static {
    ZERO = 0;
  }

  public static SortedArrayMap newInstance() {
    SortedArrayMap map = new SortedArrayMap();
    // Starts with the shared empty collections. putEntry and ensureOverflowMap replace them with
    // an ArrayList and a TreeMap on the first insert.
    map.entryList = Collections.EMPTY_LIST;
    map.descendingOverflowMap = map.overflowMap = Collections.EMPTY_MAP;
    return map;
  }

  /**
   * Returns the key's index, or -(insertionPoint + 1) if the key is absent. With keys 2, 5, 9: key
   * 10 is larger than the last key and returns -4. Key 6 checks mid 1, then mid 2, and returns -3,
   * meaning insertion point 2. An empty list returns -1.
   */
  public final int binarySearchEntry(Comparable key) {
    int length = entryList.size();
    int last = length - 1;

    // Optimization, check the last element first.
    if (last >= 0) {
      int cmp = key.compareTo(((MapEntry) entryList.get(last)).key);
      if (cmp > 0) {
        return -(length + 1);
      } else if (cmp == 0) {
        return last;
      }
    }

    // Perform the binary search.
    int left = 0;
    int right = last;
    while (left <= right) {
      int mid = (left + right) / 2;
      int cmp = key.compareTo(((MapEntry) entryList.get(mid)).key);
      if (cmp < 0) {
        right = mid - 1;
      } else if (cmp > 0) {
        left = mid + 1;
      } else {
        return mid;
      }
    }
    return -(left + 1);
  }

  public final void checkMutable() {
    if (immutable) {
      throw new UnsupportedOperationException();
    }
  }

  public final Map.Entry getArrayEntryAt(int index) {
    return (Map.Entry) entryList.get(index);
  }

  @Override
  public final void clear() {
    checkMutable();
    if (!this.entryList.isEmpty()) {
      this.entryList.clear();
    }
    if (!this.overflowMap.isEmpty()) {
      this.overflowMap.clear();
    }
  }

  @Override
  public final boolean containsKey(Object o) {
    // Keys must be Comparable; any other key throws ClassCastException here.
    Comparable key = (Comparable) o;
    return binarySearchEntry(key) >= 0 || overflowMap.containsKey(key);
  }

  public final Set getOverflowEntries() {
    if (overflowMap.isEmpty()) {
      return Collections.EMPTY_SET;
    }
    return overflowMap.entrySet();
  }

  /** Lazily creates the overflow map. */
  public final SortedMap ensureOverflowMap() {
    checkMutable();
    // Replaces the empty placeholder with a TreeMap and keeps descendingOverflowMap as its
    // reversed view.
    if (this.overflowMap.isEmpty() && !(overflowMap instanceof TreeMap)) {
      TreeMap map = new TreeMap();
      this.overflowMap = map;
      this.descendingOverflowMap = map.descendingMap();
    }
    return (SortedMap) overflowMap;
  }

  @Override
  public final Set entrySet() {
    if (entrySetCache == null) {
      this.entrySetCache = new EntrySetView(this, 1);
    }
    return entrySetCache;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Other map types use AbstractMap's entry-by-entry comparison, and so do two of these maps
    // whose list sizes differ. When list sizes match, the lists are compared position by position,
    // then the overflow maps are compared.
    if (!(o instanceof SortedArrayMap)) {
      return super.equals(o);
    }
    SortedArrayMap other = (SortedArrayMap) o;
    int size = size();
    if (size != other.size()) {
      return false;
    }
    int numArrayEntries = entryList.size();
    if (numArrayEntries != other.entryList.size()) {
      return entrySet().equals(other.entrySet());
    }
    for (int i = 0; i < numArrayEntries; i++) {
      if (!getArrayEntryAt(i).equals(other.getArrayEntryAt(i))) {
        return false;
      }
    }
    if (numArrayEntries != size) {
      return overflowMap.equals(other.overflowMap);
    }
    return true;
  }

  public final Object putEntry(Comparable key, Object value) {
    checkMutable();
    int index = binarySearchEntry(key);
    if (index >= 0) {
      // A key already in the list keeps its position and only takes the new value.
      return ((MapEntry) entryList.get(index)).setValue(value);
    }
    checkMutable();
    if (entryList.isEmpty() && !(entryList instanceof ArrayList)) {
      entryList = new ArrayList(16);
    }
    int insertionPoint = -(index + 1);
    // An insertion point of 16 means the key sorts after all 16 list keys. This includes a key
    // already stored in the overflow map, where put replaces its value.
    if (insertionPoint >= 16) {
      return ensureOverflowMap().put(key, value);
    }
    // The list is full: move its last entry to the overflow map.
    if (entryList.size() == 16) {
      MapEntry lastEntryInList = (MapEntry) entryList.remove(15);
      ensureOverflowMap().put(lastEntryInList.key, lastEntryInList.value);
    }
    entryList.add(insertionPoint, new MapEntry(this, key, value));
    return null;
  }

  @Override
  public final Object get(Object o) {
    Comparable key = (Comparable) o;
    int index = binarySearchEntry(key);
    if (index >= 0) {
      return ((MapEntry) entryList.get(index)).value;
    }
    return overflowMap.get(key);
  }

  /** Removes the entry at position {@code index} from the list. */
  public final Object removeEntryAt(int index) {
    checkMutable();
    Object removed = ((MapEntry) entryList.remove(index)).value;

    if (!overflowMap.isEmpty()) {
      // The TreeMap iterates in ascending order, so its first entry holds its smallest key. That
      // key sorts after the list's keys, so it can be appended at the end of the list.
      Iterator iterator = ensureOverflowMap().entrySet().iterator();
      Map.Entry entry = (Map.Entry) iterator.next();
      entryList.add(new MapEntry(this, (Comparable) entry.getKey(), entry.getValue()));
      iterator.remove();
    }

    return removed;
  }

  @Override
  public final int hashCode() {
    int numArrayEntries = entryList.size();
    int h = 0;
    for (int i = 0; i < numArrayEntries; i++) {
      h += ((MapEntry) entryList.get(i)).hashCode();
    }
    if (overflowMap.size() > 0) {
      return overflowMap.hashCode() + h;
    }
    return h;
  }

  @Override
  public final Object put(Object key, Object value) {
    return putEntry((Comparable) key, value);
  }

  @Override
  public final Object remove(Object o) {
    checkMutable();
    Comparable key = (Comparable) o;
    int index = binarySearchEntry(key);
    if (index >= 0) {
      return removeEntryAt(index);
    }
    // A key that is not in the list may be in the overflow map and is removed there. No refill is
    // needed in that case.
    if (overflowMap.isEmpty()) {
      return null;
    }
    return overflowMap.remove(key);
  }

  @Override
  public final int size() {
    return entryList.size() + overflowMap.size();
  }
}

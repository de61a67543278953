/*
 * Iterator over an ArrayBackedMap in which kind picks what next returns: 0 gives an ArrayMapEntry
 * for the slot, 1 gives the key, and any other kind gives the value. Each next call checks the
 * map's modCount against the count recorded at construction. It then records the returned slot in
 * lastIndex and calls initNext to move index on before the following call.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class MapIterator extends ViewProperty implements Iterator, MutableIteratorMarker {
    public final int kind;

    public MapIterator(ArrayBackedMap map, int i) {
        super(0);
        kind = i;
        Intrinsics.checkNotNullParameter(map, "map");
        this.map = map;
        // -1 means no element has been returned yet.
        this.lastIndex = -1;
        this.expectedModCount = map.modCount;
        // Positions index before the first next call.
        initNext();
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                checkForComodification();
                int i3 = this.index;
                ArrayBackedMap map0 = (ArrayBackedMap) this.map;
                // index reaching length means the iteration is exhausted.
                if (i3 >= map0.length) {
                    throw new NoSuchElementException();
                }
                this.index = i3 + 1;
                this.lastIndex = i3;
                ArrayMapEntry entry = new ArrayMapEntry(map0, i3);
                initNext();
                return entry;
            case 1:
                checkForComodification();
                int i = this.index;
                ArrayBackedMap map1 = (ArrayBackedMap) this.map;
                if (i >= map1.length) {
                    throw new NoSuchElementException();
                }
                this.index = i + 1;
                this.lastIndex = i;
                Object obj = map1.keys[i];
                initNext();
                return obj;
            default:
                checkForComodification();
                int i2 = this.index;
                ArrayBackedMap map2 = (ArrayBackedMap) this.map;
                if (i2 >= map2.length) {
                    throw new NoSuchElementException();
                }
                this.index = i2 + 1;
                this.lastIndex = i2;
                Object[] values = map2.values;
                // Throws if the map has no values array when a value is read.
                Intrinsics.checkNotNull(values);
                Object obj2 = values[this.lastIndex];
                initNext();
                return obj2;
        }
    }
}

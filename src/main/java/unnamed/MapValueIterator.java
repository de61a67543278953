/*
 * Wraps an iterator over map entries so that each element is turned into its entry's value through
 * a.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapValueIterator extends uV0 {
    @Override
    public final Object a(Object obj) {
        // Each element must be a Map.Entry, or a ClassCastException follows.
        Map.Entry <?, ?> entry = (Map.Entry<?,?>)obj;
        return entry.getValue();
    }

    public MapValueIterator(Iterator iterator) {
        super(iterator);
    }
}

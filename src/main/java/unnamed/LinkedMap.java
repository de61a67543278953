/*
 * A chain of key-value entries with removal by key, pairwise equality, additive hashing and
 * bracketed printing. Lookup starts at head and follows prev links. Each iterator handed out is
 * kept as a key in a WeakHashMap, so remove can notify the live ones, and unreferenced iterators
 * drop out by themselves.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class LinkedMap implements Iterable {
    public LinkedEntry head;
    public LinkedEntry tail;
    public final WeakHashMap iterators = new WeakHashMap();
    public int size = 0;

    /**
     * 查找并返回指定key对应的LinkedEntry
     */
    public LinkedEntry findEntry(Object key) {
        // Linear scan from head along prev links, calling key.equals on each entry's key; returns
        // null when no entry matches.
        LinkedEntry e = head;
        while (e != null && !e.key.equals(key))
            e = e.prev; // check element
        return e;
    }

    /**
     * 根据key的指定元素，移除该元素
     */
    public Object remove(Object key) {
        LinkedEntry n = findEntry(key);
        if (n == null)
            return null;
        size--;
        // go through the iterator list
        if (!iterators.isEmpty()) {
            for (Iterator it = iterators.keySet().iterator(); it.hasNext(); ) {
                // tell each iterator to fix itself
                ResultCallback2 i = (ResultCallback2) it.next();
                i.onResult(n);
            }
        }
        // remove the node
        LinkedEntry p = n.next;
        if (p != null)
            p.prev = n.prev;
        else
            head = n.prev;
        p = n.prev;
        if (p != null)
            p.next = n.next;
        else
            tail = n.next;
        n.prev = null; // help for GC
        n.next = null;
        return n.value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LinkedMap)) {
            return false;
        }
        LinkedMap that = (LinkedMap) o;

        // Maps are equal only when the sizes match and the entries are equal pair by pair in
        // iteration order.
        if (size != that.size) {
            return false;
        }
        Iterator itA = iterator();
        Iterator itB = that.iterator();

        while (itA.hasNext() && itB.hasNext()) {
            Map.Entry a = (Map.Entry) itA.next();
            Object b = itB.next();
            if ((a == null && b != null)
                    || (a != null && !a.equals(b))) {
                return false;
            }
        }

        // Requires both iterations to end together, so a longer sequence is never counted equal.
        return !itA.hasNext() && !itB.hasNext();
    }

    @Override
    public final int hashCode() {
        // Adds up the entry hash codes, so two maps that are equal under equals get the same
        // value.
        int h = 0;
        Iterator it = iterator();
        while (it.hasNext())
            h += ((Map.Entry) it.next()).hashCode();

        return h;
    }

    @Override
    public final Iterator iterator() {
        LinkedEntryIterator it = new LinkedEntryIterator(head, tail, 0);
        // Each iterator, including those made inside equals, hashCode and toString, is registered
        // so that remove can notify it.
        iterators.put(it, Boolean.FALSE);
        return it;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        for (Iterator i = iterator(); i.hasNext(); ) {
            Map.Entry e = (Map.Entry) i.next();
            sb.append(e.toString());
            if (i.hasNext())
                sb.append(", ");
        }
        sb.append("]");

        return sb.toString();
    }
}

/*
 * Gathers static Java entry points to list operations; most delegate to
 * kotlin.collections.CollectionsKt and the rest are written out by hand. Several take the index
 * before the list, and getOrNull(List, int) offers the other order. The copying methods return new
 * ArrayLists that the caller may change without touching the source, while fromEnd changes the
 * list it is given. joinToString copies Kotlin's default-argument mask, so Java callers can ask
 * for the defaults.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/** List steps of Kotlin code (kotlin.collections). */
public final class ListHelper {
    private ListHelper() {
    }

    public static <T> T getOrNull(int index, List<T> list) {
        // Any index outside 0..size-1, negative included, gives null rather than throwing; a null
        // element at a valid index also gives null, so the two cases look the same.
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** kotlin.collections' order of the same step: list first. */
    public static <T> T getOrNull(List<T> list, int index) {
        return getOrNull(index, list);
    }

    public static <T> T getItemOrNull(int index, List<T> list) {
        return getOrNull(index, list);
    }

    public static <T> T getAt(int index, List<T> list) {
        // Unlike getOrNull, this throws IndexOutOfBoundsException for an index outside the list.
        return list.get(index);
    }

    /** Takes off and gives back the element n places from the end (1 = the last). */
    public static <T> T fromEnd(int n, List<T> list) {
        // With n = 2 on [a, b, c] this removes index 1 and returns b. An n of 0 or larger than the
        // size throws, and the list must support remove.
        return list.remove(list.size() - n);
    }

    public static <T> T first(List<T> list) {
        return CollectionsKt.first(list);
    }

    /**
     * Gives null for an empty list, where first throws NoSuchElementException.
     */
    public static <T> T firstOrNull(List<T> list) {
        return list.isEmpty() ? null : list.get(0);
    }

    public static <T> T last(List<T> list) {
        return CollectionsKt.last(list);
    }

    public static boolean contains(Iterable iterable, Object element) {
        return CollectionsKt.contains(iterable, element);
    }

    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    public static Set toSet(Iterable iterable) {
        // LinkedHashSet keeps the order in which elements are first seen and drops later
        // duplicates: [b, a, b] gives [b, a].
        LinkedHashSet set = new LinkedHashSet();
        for (Object element : iterable) {
            set.add(element);
        }
        return set;
    }

    public static ArrayList toArrayList(Collection collection) {
        return new ArrayList(collection);
    }

    public static List copyToList(Collection collection) {
        return new ArrayList(collection);
    }

    public static List copyList(Collection collection) {
        return new ArrayList(collection);
    }

    public static List take(int count, List list) {
        // count is clamped to 0..size: take(5, [x, y]) copies both elements and take(-1, [x, y])
        // gives an empty list; the copy is detached from the source list.
        return new ArrayList(list.subList(0, Math.min(Math.max(count, 0), list.size())));
    }

    public static List concat(Collection first, Iterable second) {
        return CollectionsKt.plus(first, second);
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static Comparable minOrNull(Iterable iterable) {
        Comparable min = null;
        for (Object element : iterable) {
            Comparable value = (Comparable) element;
            // Strict less-than keeps the first of equal minima; an empty iterable gives null.
            if (min == null || value.compareTo(min) < 0) {
                min = value;
            }
        }
        return min;
    }

    public static int[] toIntArray(Collection<Integer> collection) {
        return CollectionsKt.toIntArray(collection);
    }

    /** The size of the collection, or the default when it is not a collection. */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        // A plain Iterable has no cheap size, so the caller's default stands in, for example as
        // the starting capacity of a buffer.
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }

    /**
     * The elements as text: mask bits 1, 2, 4 and 32 take the default separator (", "), prefix (""),
     * postfix ("") and transform (none).
     */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
                                      Function1 transform, int mask) {
        // A null argument also takes the default, so passing nulls with mask 0 joins [a, b] as "a,
        // b".
        if ((mask & 1) != 0 || separator == null) {
            separator = ", ";
        }
        if ((mask & 2) != 0 || prefix == null) {
            prefix = "";
        }
        if ((mask & 4) != 0 || postfix == null) {
            postfix = "";
        }
        if ((mask & 32) != 0) {
            transform = null;
        }
        // A limit of -1 means no truncation, so the "..." marker never appears.
        return CollectionsKt.joinToString(iterable, separator, prefix, postfix, -1, "...", transform);
    }
}

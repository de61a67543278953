/*
 * Static wrappers over Java and Kotlin collection calls: fixed-size views of arrays, copies into a
 * resizable ArrayList or an insertion-ordered set, index picks that give null, and the last
 * element, concatenation and overflow errors from kotlin.collections. No state is held.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

/** List steps of Kotlin code (kotlin.collections). */
public final class ListUtils2 {
    private ListUtils2() {
    }

    /**
     * of, listOf and asList return Arrays.asList views, which have a fixed size and write through
     * to the array.
     */
    public static List of(Object... elements) {
        return Arrays.asList(elements);
    }

    public static List listOf(Object[] elements) {
        return Arrays.asList(elements);
    }

    public static List asList(Object[] elements) {
        return Arrays.asList(elements);
    }

    /**
     * toList and arrayListOf copy the array into a resizable ArrayList.
     */
    public static List toList(Object[] elements) {
        return new ArrayList(Arrays.asList(elements));
    }

    public static ArrayList arrayListOf(Object[] elements) {
        return new ArrayList(Arrays.asList(elements));
    }

    public static ArrayList toArrayList(Collection collection) {
        return new ArrayList(collection);
    }

    public static List toMutable(Collection collection) {
        return new ArrayList(collection);
    }

    /**
     * Duplicates are dropped while the first-seen order is kept: [b, a, b] gives [b, a].
     */
    public static Set toSet(Collection collection) {
        return new LinkedHashSet(collection);
    }

    public static Object getOrNull(int index, List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public static Object firstOrNull(List list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * Kotlin's last throws NoSuchElementException on an empty list.
     */
    public static Object last(List list) {
        return CollectionsKt.last(list);
    }

    public static Object lastElement(List list) {
        return CollectionsKt.last(list);
    }

    /**
     * Builds a new list with first's elements, then second's; neither input is changed.
     */
    public static List concat(Collection first, Iterable second) {
        return CollectionsKt.plus(first, second);
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }
}

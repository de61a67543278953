/*
 * Thin static wrappers over Glide's utility helpers for hash combining, equality, list snapshots
 * and size checks. Three equality methods share one check under different names. toList is the
 * only method that builds its result here instead of in Glide.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Hash and equality steps of the image loader keys (com.bumptech.glide.util.Util). */
public final class Util {
    /**
     * Private constructor: the class holds only static methods and cannot be instantiated from
     * outside.
     */
    private Util() {
    }

    /** accumulator * 31 + value. */
    public static int combine(int value, int accumulator) {
        return com.bumptech.glide.util.Util.hashCode(value, accumulator);
    }

    /** accumulator * 31 + the hash of the object (0 for null). */
    public static int hash(int accumulator, Object object) {
        return com.bumptech.glide.util.Util.hashCode(object, accumulator);
    }

    public static <T> List<T> copyToList(Collection<T> collection) {
        return com.bumptech.glide.util.Util.getSnapshot(collection);
    }

    /**
     * Always returns a new, mutable ArrayList with the collection's elements in iteration order; a
     * null collection throws from the ArrayList constructor.
     */
    public static <T> List<T> toList(Collection<T> collection) {
        return new ArrayList<>(collection);
    }

    public static boolean bothNullOrEqual(Object first, Object second) {
        return com.bumptech.glide.util.Util.bothNullOrEqual(first, second);
    }

    /**
     * Same check as bothNullOrEqual and equal.
     */
    public static boolean areEqual(Object first, Object second) {
        return com.bumptech.glide.util.Util.bothNullOrEqual(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return com.bumptech.glide.util.Util.bothNullOrEqual(first, second);
    }

    public static boolean isValidDimensions(int width, int height) {
        return com.bumptech.glide.util.Util.isValidDimensions(width, height);
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** Null-safe collection helpers. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The list without its null entries; an empty list for null. */
    public static <T> List<T> toValidList(List<T> list) {
        ArrayList<T> valid = new ArrayList<>();
        if (list != null) {
            for (T item : list) {
                if (item != null) {
                    valid.add(item);
                }
            }
        }
        return valid;
    }

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /** The size of a collection (to size a new list), or {@code defaultSize} for other iterables. */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}

package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Arrays as lists and sets (Kotlin's arrayListOf / listOf / setOf / indexOf over an array). */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static <T> ArrayList<T> toArrayList(T[] values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    public static <T> List<T> toList(T[] values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    public static <T> Set<T> toSet(T[] values) {
        return new LinkedHashSet<>(Arrays.asList(values));
    }

    /** The index of value in values, -1 when it is not there. */
    public static int indexOf(Object[] values, Object value) {
        if (values == null) {
            return -1;
        }
        for (int i = 0; i < values.length; i++) {
            if (value == null ? values[i] == null : value.equals(values[i])) {
                return i;
            }
        }
        return -1;
    }
}

package unnamed;

import java.util.ArrayList;

// Small shared helpers of the resource repository: the lists it fills start out as plain, empty array lists.
public final class Utils {
    private Utils() {
    }

    public static ArrayList newList() {
        return new ArrayList();
    }

    /** The name of the index-th part of an item: the item's name followed by the index. */
    public static String indexedName(int index, String name, StringBuilder builder) {
        builder.append(name);
        builder.append(index);
        return builder.toString();
    }
}

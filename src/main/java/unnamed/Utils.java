package unnamed;

import java.util.ArrayList;

// Small shared helpers of the resource repository: the lists it fills start out as plain, empty array lists.
public final class Utils {
    private Utils() {
    }

    public static ArrayList newList() {
        return new ArrayList();
    }
}

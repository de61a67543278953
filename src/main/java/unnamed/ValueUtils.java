package unnamed;

import java.util.List;

// Small helpers of PercentageSeekBar.
public final class ValueUtils {
    private ValueUtils() {
    }

    // The element `fromEnd` places from the end of the list (1 = the last one).
    public static Object element(int fromEnd, List list) {
        return list.get(list.size() - fromEnd);
    }

    public static String format(int value) {
        return String.valueOf(value);
    }
}

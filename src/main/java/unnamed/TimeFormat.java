package unnamed;

import java.util.Locale;

/** Parts of a count-down shown as two digits ("07"). */
public final class TimeFormat {
    private TimeFormat() {
    }

    public static String format(long value) {
        return String.format(Locale.US, "%02d", value);
    }
}

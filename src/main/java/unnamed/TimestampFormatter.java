package unnamed;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The time stamp in the names of the pictures the AI tools upload (removal, enhance, cartoon, retake): a moment
 * formatted with a date pattern in a time zone and a locale (empty: the device's).
 */
public final class TimestampFormatter {
    private TimestampFormatter() {
    }

    /** The moment {@code millis} (ms since 1970). */
    public static Date toDate(long millis) {
        return new Date(millis);
    }

    public static String format(Date date, String pattern, String timeZoneId, String localeTag) {
        Locale locale = TextUtils.isEmpty(localeTag) ? Locale.getDefault() : Locale.forLanguageTag(localeTag);
        SimpleDateFormat format = new SimpleDateFormat(pattern == null ? "" : pattern, locale);
        if (!TextUtils.isEmpty(timeZoneId)) {
            format.setTimeZone(TimeZone.getTimeZone(timeZoneId));
        }
        return format.format(date);
    }
}

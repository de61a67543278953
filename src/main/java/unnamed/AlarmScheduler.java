package unnamed;

import android.text.TextUtils;

/** Device checks of the editor pages (ReshapeFragment2 turns hardware drawing off on some makers' devices). */
public final class AlarmScheduler {
    private AlarmScheduler() {
    }

    /** The device's brand or maker (both lower case) names the given maker. */
    public static boolean matchesBrand(String brand, String manufacturer, String maker) {
        if (TextUtils.isEmpty(maker)) {
            return false;
        }
        String name = maker.toLowerCase();
        return (brand != null && brand.contains(name)) || (manufacturer != null && manufacturer.contains(name));
    }
}

package unnamed;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The promotion that replaces the plain "go pro" header: a JSON object the server configuration keeps under a key
 * (image, text and background colours, the pages it runs on, its end time). While it runs, the header shows its
 * picture and colours and the countdown (CountdownHelper) counts to its end.
 */
public final class ProBannerConfig {
    /** Colours of the running promotion, null when none runs. */
    public static Style style;
    private static String imageUrl;

    private ProBannerConfig() {
    }

    public static final class Style {
        public final String textColor;
        public final String backgroundColor;

        public Style(String textColor, String backgroundColor) {
            this.textColor = textColor;
            this.backgroundColor = backgroundColor;
        }
    }

    /** True when the promotion stored under {@code key} runs now on page {@code page}; loads its look. */
    public static boolean isEnabled(Context context, int page, String key) {
        style = null;
        imageUrl = null;
        String value = FlowUtils.getPreferences(context).getString(key, null);
        if (value == null || value.isEmpty()) return false;
        try {
            JSONObject json = new JSONObject(value);
            JSONArray pages = json.optJSONArray("pages");
            boolean onPage = false;
            for (int i = 0; pages != null && i < pages.length(); i++) {
                if (pages.optInt(i, -1) == page) onPage = true;
            }
            long left = json.optLong("endTime") - System.currentTimeMillis();
            if (!onPage || left <= 0L) return false;
            imageUrl = json.optString("image", null);
            style = new Style(json.optString("textColor", null), json.optString("backgroundColor", null));
            CountdownHelper.start2(left);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Picture of the running promotion, or null. */
    public static String getImageUrl() {
        return imageUrl;
    }
}

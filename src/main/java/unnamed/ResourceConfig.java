/*
 * Parses one JSON config object into typed fields, after ConfigItem has handled the same object.
 * It reads a label, an int list, limits, several colour sections into one StyleColors instance, an
 * optional four-int bounds block, and a params object. Each params entry is converted through
 * JsonPayload.parse into extras. Missing keys fall back to org.json defaults: an empty string for
 * strings, and 0 or the given default for ints.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ResourceConfig extends ConfigItem {
    public final String label;
    /**
     * Stays null when neither the array key nor the single-value key is present.
     */
    public int[] values;
    public final int max;
    public final String key2;
    public final int minValue;
    public final int maxValue;
    /**
     * Filled section by section. Any colour array that a section lacks or leaves empty keeps its
     * StyleColors default.
     */
    public final StyleColors filters = new StyleColors();
    /**
     * Stays null unless the config holds the bounds object.
     */
    public QuadInts bounds;
    public final HashMap extras = new HashMap();

    public ResourceConfig(JSONObject config) {
        super(config);
        label = config.optString(Strings.decode("", ""));
        config.optInt(Strings.decode("", ""), 100);
        // A non-empty array wins. Otherwise a scalar under a second key becomes a one-element
        // array. For example, [3, 5] gives {3, 5}, while an empty [] with the scalar set to 7
        // gives {7}.
        JSONArray array = config.optJSONArray(Strings.decode("", ""));
        int i;
        if (array != null && array.length() > 0) {
            values = new int[array.length()];
            for (i = 0; i < array.length(); i++) {
                // optInt yields 0 for an element that cannot be read as a number.
                values[i] = array.optInt(i);
            }
        } else if (config.has(Strings.decode("", ""))) {
            values = new int[]{config.optInt(Strings.decode("", ""))};
        }
        // Defaults to 100 when absent or not numeric, while minValue and maxValue default to 0.
        max = config.optInt(Strings.decode("", ""), 100);
        key2 = config.optString(Strings.decode("", ""));
        minValue = config.optInt(Strings.decode("", ""));
        maxValue = config.optInt(Strings.decode("", ""));
        if (key2 != null) {
            key2.startsWith(Strings.decode("", ""));
        }
        JSONObject boundsObj = config.optJSONObject(Strings.decode("", ""));
        JSONObject mainObj = config.optJSONObject(Strings.decode("", ""));
        if (mainObj != null) {
            JSONArray sectionArray = mainObj.optJSONArray(Strings.decode("", ""));
            if (sectionArray != null && sectionArray.length() > 0) {
                filters.mainColors = new int[sectionArray.length()];
                for (i = 0; i < sectionArray.length(); i++) {
                    filters.mainColors[i] = sectionArray.optInt(i);
                }
            }
            // Alpha defaults to 100 here and in the pattern section, even when the colour array is
            // missing.
            filters.mainAlpha = mainObj.optInt(Strings.decode("", ""), 100);
        }
        JSONObject section = config.optJSONObject(Strings.decode("", ""));
        if (section != null) {
            JSONArray sectionArray = section.optJSONArray(Strings.decode("", ""));
            if (sectionArray != null && sectionArray.length() > 0) {
                filters.fillColors = new int[sectionArray.length()];
                for (i = 0; i < sectionArray.length(); i++) {
                    filters.fillColors[i] = sectionArray.optInt(i);
                }
            }
        }
        section = config.optJSONObject(Strings.decode("", ""));
        if (section != null) {
            JSONArray sectionArray = section.optJSONArray(Strings.decode("", ""));
            if (sectionArray != null && sectionArray.length() > 0) {
                filters.strokeColors = new int[sectionArray.length()];
                for (i = 0; i < sectionArray.length(); i++) {
                    filters.strokeColors[i] = sectionArray.optInt(i);
                }
            }
        }
        section = config.optJSONObject(Strings.decode("", ""));
        if (section != null) {
            JSONArray sectionArray = section.optJSONArray(Strings.decode("", ""));
            if (sectionArray != null && sectionArray.length() > 0) {
                filters.shadowColors = new int[sectionArray.length()];
                for (i = 0; i < sectionArray.length(); i++) {
                    filters.shadowColors[i] = sectionArray.optInt(i);
                }
            }
        }
        // Only the pattern section carries a name, a type and an alpha alongside its colours.
        section = config.optJSONObject(Strings.decode("", ""));
        if (section != null) {
            filters.patternName = section.optString(Strings.decode("", ""));
            filters.patternType = section.optInt(Strings.decode("", ""));
            filters.patternAlpha = section.optInt(Strings.decode("", ""), 100);
            JSONArray sectionArray = section.optJSONArray(Strings.decode("", ""));
            if (sectionArray != null && sectionArray.length() > 0) {
                filters.patternColors = new int[sectionArray.length()];
                for (i = 0; i < sectionArray.length(); i++) {
                    filters.patternColors[i] = sectionArray.optInt(i);
                }
            }
        }
        section = config.optJSONObject(Strings.decode("", ""));
        if (section != null) {
            JSONArray sectionArray = section.optJSONArray(Strings.decode("", ""));
            if (sectionArray != null && sectionArray.length() > 0) {
                filters.glowColors = new int[sectionArray.length()];
                for (i = 0; i < sectionArray.length(); i++) {
                    filters.glowColors[i] = sectionArray.optInt(i);
                }
            }
        }
        section = config.optJSONObject(Strings.decode("", ""));
        if (section != null) {
            JSONArray sectionArray = section.optJSONArray(Strings.decode("", ""));
            if (sectionArray != null && sectionArray.length() > 0) {
                filters.gradientColors = new int[sectionArray.length()];
                for (i = 0; i < sectionArray.length(); i++) {
                    filters.gradientColors[i] = sectionArray.optInt(i);
                }
            }
        }
        section = config.optJSONObject(Strings.decode("", ""));
        if (section != null) {
            JSONArray sectionArray = section.optJSONArray(Strings.decode("", ""));
            if (sectionArray != null && sectionArray.length() > 0) {
                filters.gradientColors = new int[sectionArray.length()];
                for (i = 0; i < sectionArray.length(); i++) {
                    filters.gradientColors[i] = sectionArray.optInt(i);
                }
            }
        }
        // The bounds object was fetched earlier but is applied only here. Each of its four ints
        // defaults to 0.
        if (boundsObj != null) {
            bounds = new QuadInts();
            bounds.first = boundsObj.optInt(Strings.decode("", ""));
            bounds.second = boundsObj.optInt(Strings.decode("", ""));
            bounds.third = boundsObj.optInt(Strings.decode("", ""));
            bounds.fourth = boundsObj.optInt(Strings.decode("", ""));
        }
        JSONObject params = config.optJSONObject(Strings.decode("", ""));
        if (params != null) {
            // Each params key becomes an extras key holding JsonPayload.parse of its raw value.
            // JSON object keys are distinct, so iteration order does not change the result.
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String name = keys.next();
                extras.put(name, JsonPayload.parse(params.opt(name)));
            }
        }
    }
}

/*
 * Builds an item description from a JSON object, on top of the fields ConfigItem's constructor
 * reads, such as hashKey and url. Scalars come from opt readers with defaults. Image names are
 * prefixed with hashKey and passed through withFileScheme. Numeric and label arrays are copied
 * element by element, and the frame, offset and label arrays are read only when enabled2 is set.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RemoteItemConfig extends ConfigItem {

    public String category;
    public boolean enabled2;
    public int type2;
    public String imageUrl;
    public String description;
    public String name;

    public int count2;
    public int[] widths;
    public String[] labels;
    public int[] frames;
    public int[] offsets;
    public int[] heights;

    public String tag;
    public String thumbUrl;

    public RemoteItemConfig() {
        this.name = Strings.text("", "");
    }

    public RemoteItemConfig(JSONObject json) {
        super(json);

        this.name = Strings.text("", "");
        this.priority = 3;

        boolean enabled1 = json.optBoolean(Strings.text("", ""));
        // A missing type reads as -1, and only then does the boolean flag choose type 2. So JSON
        // with the flag true and no type gives 2, while with the flag false the -1 stays.
        this.type2 = json.optInt(Strings.text("", ""), -1);
        if (this.type2 == -1) {
            if (enabled1) {
                this.type2 = 2;
            }
        }

        this.count2 = json.optInt(Strings.text("", ""), 0);
        this.enabled2 = json.optBoolean(Strings.text("", ""));
        this.imageUrl = FeedbackUtils.withFileScheme(this.hashKey + json.optString(Strings.text("", "")));

        // thumbUrl stays null when this key is missing or empty, unlike imageUrl, which this
        // constructor always assigns.
        String thumbName = json.optString(Strings.text("", ""));
        if (!TextUtils.isEmpty(thumbName)) {
            this.thumbUrl = FeedbackUtils.withFileScheme(this.hashKey + thumbName);
        }

        this.description = json.optString(Strings.text("", ""));
        this.category = json.optString(Strings.text("", ""));
        // Falls back to the url read by the superclass.
        this.tag = json.optString(Strings.text("", ""), this.url);

        // The default name is replaced only when the key exists.
        if (json.has(Strings.text("", ""))) {
            this.name = json.optString(Strings.text("", ""));
        }

        JSONArray widthArray = json.optJSONArray(Strings.text("", ""));
        if (widthArray != null) {
            // The array stays null when the key is absent or not an array, and a non-numeric
            // element becomes 0; the height array below follows the same rule.
            int length = widthArray.length();
            this.widths = new int[length];
            for (int i = 0; i < length; i++) {
                this.widths[i] = widthArray.optInt(i);
            }
        }

        JSONArray heightArray = json.optJSONArray(Strings.text("", ""));
        if (heightArray != null) {
            int length = heightArray.length();
            this.heights = new int[length];
            for (int i = 0; i < length; i++) {
                this.heights[i] = heightArray.optInt(i);
            }
        }

        // Frames, offsets and labels stay null unless enabled2 is true.
        if (this.enabled2) {
            JSONArray frameArray = json.optJSONArray(Strings.text("", ""));
            if (frameArray != null) {
                int length = frameArray.length();
                this.frames = new int[length];
                for (int i = 0; i < length; i++) {
                    this.frames[i] = frameArray.optInt(i);
                }
            }

            JSONArray offsetArray = json.optJSONArray(Strings.text("", ""));
            if (offsetArray != null) {
                int length = offsetArray.length();
                this.offsets = new int[length];
                for (int i = 0; i < length; i++) {
                    this.offsets[i] = offsetArray.optInt(i);
                }
            }

            JSONArray labelArray = json.optJSONArray(Strings.text("", ""));
            if (labelArray != null) {
                int length = labelArray.length();
                this.labels = new String[length];
                for (int i = 0; i < length; i++) {
                    this.labels[i] = labelArray.optString(i);
                }
            }
        }
    }
}

/*
 * Base type for configuration entries, mostly filled from a JSON object. The JSON constructor
 * reads each value with the lenient opt getters, builds signature, checksum and digest by
 * prefixing hashKey, and derives key from path. key then drives the parse-time removal of a stored
 * entry for type 0 items and the special names returned by getDisplayName.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

public abstract class ConfigItem {
    /** Name of the section (group) the item is listed in (SectionConfig sets it). */
    public String group = "";
    /** The section's tag (JsonGradientSection sets it). */
    public String tag;
    public int type;
    public int id;
    public int priority;
    public int weight;
    public int version;
    public int count;
    public long timestamp;
    public String subtitle = "";
    public String title = "";
    public String url;
    public String digest;
    public String key = "";
    public String path;
    public String checksum;
    public String hashKey;
    public String signature;
    public String rawJson;
    public ConfigHelper target;
    public ArrayList labelsList;
    public ArrayList tagsList;
    public int width;
    public int height;
    public boolean enabled;
    public boolean visible;
    // the item's name (its folder / file name under the resource directory) and the lowest app version it needs
    public String name;
    public int minVersionCode;

    public ConfigItem() {
    }

    /**
     * The org.json opt getters return 0, false, an empty string or null for missing keys instead
     * of throwing; rawJson keeps the full source text.
     */
    public ConfigItem(JSONObject obj) {
        this.rawJson = obj.toString();
        this.id = obj.optInt(Strings.decode("", ""));
        this.type = obj.optInt(Strings.decode("", ""));
        this.width = obj.optInt(Strings.decode("", ""));
        this.height = obj.optInt(Strings.decode("", ""));
        this.enabled = obj.optBoolean(Strings.decode("", ""));
        this.weight = obj.optInt(Strings.decode("", ""));
        this.visible = obj.optBoolean(Strings.decode("", ""));
        this.hashKey = obj.optString(Strings.decode("", ""));
        // signature and checksum are each built by appending a looked-up value, or its fallback
        // default, to hashKey and passing the result through withFileScheme.
        StringBuilder sb = StringBuilders.of(this.hashKey);
        sb.append(obj.optString(Strings.decode("", ""), Strings.decode("", "")));
        this.signature = FeedbackUtils.withFileScheme(sb.toString());
        StringBuilder sb2 = StringBuilders.of(this.hashKey);
        sb2.append(obj.optString(Strings.decode("", ""), Strings.decode("", "")));
        this.checksum = FeedbackUtils.withFileScheme(sb2.toString());

        // digest stays null unless the JSON holds a non-empty value for it.
        String digestStr = obj.optString(Strings.decode("", ""));
        if (!TextUtils.isEmpty(digestStr)) {
            this.digest = FeedbackUtils.withFileScheme(this.hashKey + digestStr);
        }

        // count defaults to 1 when the key is missing, unlike the other integers, which default to
        // 0.
        this.count = obj.optInt(Strings.decode("", ""), 1);
        this.target = ConfigHelper.fromJson(obj.optJSONObject(Strings.decode("", "")), this.hashKey);
        this.url = obj.optString(Strings.decode("", ""));
        this.name = obj.optString(Strings.decode("", ""));
        this.minVersionCode = obj.optInt(Strings.decode("", ""));
        this.path = obj.optString(Strings.decode("", ""));
        obj.optBoolean(Strings.decode("", ""));

        // key comes from path and is used below and by getDisplayName.
        this.key = ViewUtils2.keyFromPath(this.path);
        // For a type 0 item, any entry already stored under its key for the app context is removed
        // each time such an item is parsed.
        if (this.type == 0) {
            AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
            if (NetworkUtils.hasEntry(TransitionUtils.getAppContext(), this.key)) {
                NetworkUtils.removeEntry(TransitionUtils.getAppContext(), this.key);
            }
        }

        // tagsList and labelsList stay null when their arrays are absent; otherwise they hold each
        // element in order as a string.
        JSONArray tagsArr = obj.optJSONArray(Strings.decode("", ""));
        if (tagsArr != null) {
            this.tagsList = new ArrayList();
            for (int i = 0; i < tagsArr.length(); i++) {
                this.tagsList.add(tagsArr.optString(i));
            }
        }

        JSONArray labelsArr = obj.optJSONArray(Strings.decode("", ""));
        if (labelsArr != null) {
            this.labelsList = new ArrayList();
            for (int i = 0; i < labelsArr.length(); i++) {
                this.labelsList.add(labelsArr.optString(i));
            }
        }
    }

    /**
     * A null context yields the raw subtitle; four specific keys map to fixed string resources,
     * and any other key gets the subtitle inserted into the name format.
     */
    public final String getDisplayName(Context context) {
        if (context == null) {
            return this.subtitle;
        }

        String formatted = context.getString(R.string.item_name_format, this.subtitle);
        if (Strings.decode("", "").equals(this.key)) {
            return context.getString(R.string.item_name_first_special);
        } else if (Strings.decode("", "").equals(this.key)) {
            return context.getString(R.string.item_name_second_special);
        } else if (Strings.decode("", "").equals(this.key)) {
            return context.getString(R.string.item_name_third_special);
        } else if (Strings.decode("", "").equals(this.key)) {
            return context.getString(R.string.item_name_fourth_special);
        }

        return formatted;
    }

    public final boolean isDefaultType() {
        // Type -1 counts as default as well as type 0.
        return this.type == 0 || this.type == -1;
    }

    public final boolean isTypeOne() {
        return this.type == 1;
    }
}

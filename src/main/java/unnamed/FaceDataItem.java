package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * One style of the AI face tools (retake, impression), read from the styles' json config (ResourceRepository):
 * its name (and its names per language), analytics name, the style key the AI server is asked for, its pictures and
 * the product that unlocks it. Free styles have the default type (ConfigItem.isDefaultType).
 */
public final class FaceDataItem extends ConfigItem {
    public String name;
    public String eventName;
    public String styleKey;
    public String productId;
    public String iconUrl;
    public String previewUrl;
    public String thumbnail;
    /** What the list loads for the thumbnail (its url). */
    public Object thumbnailModel;
    /** The style's name per language code. */
    public final Map<String, JsonPayload> translations = new HashMap<>();

    public FaceDataItem() {
    }

    public FaceDataItem(JSONObject obj) {
        super(obj);
        this.name = obj.optString(Strings.decode("", ""));
        this.eventName = obj.optString(Strings.decode("", ""), this.name);
        this.styleKey = obj.optString(Strings.decode("", ""));
        this.productId = obj.optString(Strings.decode("", ""));
        this.iconUrl = obj.optString(Strings.decode("", ""));
        this.previewUrl = obj.optString(Strings.decode("", ""));
        this.thumbnail = obj.optString(Strings.decode("", ""));
        this.thumbnailModel = this.thumbnail;
        JSONObject names = obj.optJSONObject(Strings.decode("", ""));
        if (names != null) {
            Iterator<String> languages = names.keys();
            while (languages.hasNext()) {
                String language = languages.next();
                translations.put(language, JsonPayload.parse(names.opt(language)));
            }
        }
    }

    public final boolean isFree() {
        return isDefaultType();
    }
}

package unnamed;

import org.json.JSONObject;

/**
 * One style of the AI face tool "Magic Vibes" (FaceEditFragment2), read from the styles' json config
 * (ResourceRepository): its name, analytics name, category, cover picture, the url of the style's resources and the
 * product that unlocks it. Free styles have the default type (ConfigItem.isDefaultType).
 */
public final class MagicVibesItem extends ConfigItem {
    public final String name;
    public final String eventName;
    public final String category;
    public final String coverUrl;
    public final String downloadUrl;
    public final String productId;
    public final int minVersion;

    public MagicVibesItem(JSONObject obj) {
        super(obj);
        this.name = obj.optString(Strings.decode("", ""));
        this.eventName = obj.optString(Strings.decode("", ""), this.name);
        this.category = obj.optString(Strings.decode("", ""));
        this.coverUrl = obj.optString(Strings.decode("", ""));
        this.downloadUrl = obj.optString(Strings.decode("", ""));
        this.productId = obj.optString(Strings.decode("", ""));
        this.minVersion = obj.optInt(Strings.decode("", ""));
    }

    public final boolean isFree() {
        return isDefaultType();
    }
}

package unnamed;

import org.json.JSONObject;

/**
 * The description of one blur effect (the ListEntry.detail of the blur screen's list): the effect's primary and
 * secondary tool names (set as effect parameters when it is chosen), whether it shows the direction toggles
 * (null: decided by its tool), the resource it is made of, and whether it needs the face mask or offers the brush.
 */
public class EffectConfigItem extends ConfigItem {
    public String name;
    public String secondary;
    public Boolean flag;
    public String resourceName;
    public boolean mask;
    public boolean brush;
    /** The effect's code (its key in the effects engine and in the cache), its list title and its names by language. */
    public String code;
    public String title;
    public final java.util.HashMap<String, JsonPayload> localizedNames = new java.util.HashMap<>();

    public EffectConfigItem() {
    }

    public EffectConfigItem(JSONObject obj) {
        super(obj);
        this.name = obj.optString(Strings.decode("", ""));
        this.secondary = obj.optString(Strings.decode("", ""));
        String flagKey = Strings.decode("", "");
        if (obj.has(flagKey)) {
            this.flag = obj.optBoolean(flagKey);
        }
        this.resourceName = obj.optString(Strings.decode("", ""));
        this.mask = obj.optBoolean(Strings.decode("", ""));
        this.brush = obj.optBoolean(Strings.decode("", ""));
        this.code = obj.optString(Strings.decode("", ""));
        this.title = obj.optString(Strings.decode("", ""));
        JSONObject names = obj.optJSONObject(Strings.decode("", ""));
        if (names != null) {
            java.util.Iterator<String> languages = names.keys();
            while (languages.hasNext()) {
                String language = languages.next();
                JsonPayload payload = JsonPayload.parse(names.opt(language));
                if (payload != null) {
                    this.localizedNames.put(language, payload);
                }
            }
        }
    }
}

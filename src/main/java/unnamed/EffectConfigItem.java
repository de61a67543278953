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
    }
}

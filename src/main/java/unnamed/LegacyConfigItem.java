package unnamed;

import org.json.JSONObject;

/** An item of the local (older) config list. */
public class LegacyConfigItem extends ConfigItem {

    public LegacyConfigItem() {
    }

    public LegacyConfigItem(JSONObject obj) {
        super(obj);
    }
}

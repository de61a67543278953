package unnamed;

import org.json.JSONObject;

/**
 * A config item of the kind BaseEditFragment.showOverlay names with its own upgrade prompt; read from its json
 * object like the other config items (ConfigItem).
 */
public class BundledConfigItem extends ConfigItem {
    public BundledConfigItem(JSONObject json) {
        super(json);
    }
}

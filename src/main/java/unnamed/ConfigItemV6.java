package unnamed;

import org.json.JSONObject;

/** A required item of the repository's lists (the event for the required items checks their keys). */
public class ConfigItemV6 extends ConfigItem {

    public ConfigItemV6() {
    }

    public ConfigItemV6(JSONObject obj) {
        super(obj);
    }
}

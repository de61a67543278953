package unnamed;

import org.json.JSONObject;

/** One item of a resource config section (SectionConfig: the grouped and featured items), read from its JSON. */
public class JsonConfigItem extends ConfigItem {
    public JsonConfigItem(JSONObject obj) {
        super(obj);
    }
}

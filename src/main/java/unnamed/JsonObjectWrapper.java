/*
 * ConfigItem subclass built from a JSONObject, with no added behavior.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonObjectWrapper extends ConfigItem {
    public JsonObjectWrapper(JSONObject jsonObject) {
        super(jsonObject);
    }
}

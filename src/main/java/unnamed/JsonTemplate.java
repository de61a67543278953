/*
 * ConfigItem built from a JSONObject, adding nothing of its own.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonTemplate extends ConfigItem {

    public JsonTemplate(JSONObject jSONObject) {
        super(jSONObject);
    }
}

/*
 * A ConfigItem built straight from a JSONObject by the superclass constructor.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonBackedConfig extends ConfigItem {
    public JsonBackedConfig(JSONObject jSONObject) {
        super(jSONObject);
    }
}

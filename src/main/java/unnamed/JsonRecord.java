/*
 * Wraps a JSON object as a ConfigItem, passing it to the parent constructor.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonRecord extends ConfigItem {
    public JsonRecord(JSONObject json) {
        super(json);
    }
}

/*
 * A ConfigItem built from a JSONObject that adds no behaviour of its own.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonBackedItem extends ConfigItem {
    public JsonBackedItem(JSONObject object) {
        super(object);
    }
}

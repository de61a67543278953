/*
 * Builds a configuration item from a JSON object by passing it to the ConfigItem constructor and
 * then fixing this item's priority at 9, overriding whatever priority the parent set.
 */
package unnamed;

import org.json.JSONObject;

public final class AdjustmentConfig extends ConfigItem {
    public AdjustmentConfig(JSONObject json) {
        super(json);
        this.priority = 9;
        String tag13 = StringCipher.decode("", "");
        json.optBoolean(tag13);
        tag13 = StringCipher.decode("", "");
        json.optBoolean(tag13);
        tag13 = StringCipher.decode("", "");
        json.optBoolean(tag13);
        tag13 = StringCipher.decode("", "");
        json.optDouble(tag13);
        tag13 = StringCipher.decode("", "");
        json.optDouble(tag13);
        tag13 = StringCipher.decode("", "");
        json.optInt(tag13, 50);
        tag13 = StringCipher.decode("", "");
        json.optInt(tag13, 100);
    }
}

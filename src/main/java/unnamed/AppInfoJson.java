/*
 * A ConfigItem built from a JSON object, with one added public title2 field.
 */
package unnamed;

import org.json.JSONObject;

public final class AppInfoJson extends ConfigItem {
    public String title2;

    public AppInfoJson(JSONObject json) {
        super(json);
    }
}

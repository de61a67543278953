package unnamed;

import org.json.JSONObject;

public final class AppInfoJson extends JsonModel {
    public String title2;

    public AppInfoJson(JSONObject json) {
        super(json);
    }
}

package unnamed;

import org.json.JSONObject;

/**
 * A makeup (lips) item of the catalog config (ResourceRepository.loadCatalogItems; AiLooksEditController picks one by
 * key): the ConfigItem basics plus the blend mode it is drawn with and its colour as "#rrggbb".
 */
public class ConfigItemV1 extends ConfigItem {
    public int value;
    public String colorHex;

    public ConfigItemV1(JSONObject obj) {
        super(obj);
        this.value = obj.optInt(Strings.decode("", ""));
        this.colorHex = obj.optString(Strings.decode("", ""));
    }
}

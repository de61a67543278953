package unnamed;

import org.json.JSONObject;

/** A resource of one loose file (ResourcePaths.looseFileDir). */
public class LooseFileItem extends ConfigItem {

    public LooseFileItem() {
    }

    public LooseFileItem(JSONObject obj) {
        super(obj);
    }
}

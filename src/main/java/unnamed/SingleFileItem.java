package unnamed;

import org.json.JSONObject;

/** A resource of one file in the shared single-file folder (ResourcePaths.singleFileDir). */
public class SingleFileItem extends ConfigItem {

    public SingleFileItem() {
    }

    public SingleFileItem(JSONObject obj) {
        super(obj);
    }
}

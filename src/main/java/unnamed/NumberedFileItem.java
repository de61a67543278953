package unnamed;

import org.json.JSONObject;

/** A resource of numbered files (name1, name2, ... up to count). */
public class NumberedFileItem extends ConfigItem {

    public NumberedFileItem() {
    }

    public NumberedFileItem(JSONObject obj) {
        super(obj);
    }
}

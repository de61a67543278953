package unnamed;

import org.json.JSONObject;

/** A model pack of the repository's lists. */
public class ModelPackItem extends ConfigItem {

    public ModelPackItem() {
    }

    public ModelPackItem(JSONObject obj) {
        super(obj);
    }
}

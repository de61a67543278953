package unnamed;

import org.json.JSONObject;

/** A frame resource of the second kind (areFramesPresentAlt). */
public class AltFrameItem extends ConfigItem {

    public AltFrameItem() {
    }

    public AltFrameItem(JSONObject obj) {
        super(obj);
    }
}

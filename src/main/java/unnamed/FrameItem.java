package unnamed;

import org.json.JSONObject;

/** A frame resource whose frame files the repository checks (areFramesPresent). */
public class FrameItem extends ConfigItem {

    public FrameItem() {
    }

    public FrameItem(JSONObject obj) {
        super(obj);
    }
}

package unnamed;

import org.json.JSONObject;

/** An animated frame sequence: count frames named after the item (ResourcePaths.frameSequenceRoot). */
public class FrameSequenceItem extends ConfigItem {

    public FrameSequenceItem() {
    }

    public FrameSequenceItem(JSONObject obj) {
        super(obj);
    }
}

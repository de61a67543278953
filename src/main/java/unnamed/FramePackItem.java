package unnamed;

import org.json.JSONObject;

/** A frame pack; its files live in the frame folder named by title2 (ResourcePaths.getFrameDir). */
public class FramePackItem extends ConfigItem {
    public String title2;

    public FramePackItem() {
    }

    public FramePackItem(JSONObject obj) {
        super(obj);
    }
}

package unnamed;

import org.json.JSONObject;

/**
 * A face-edit pack of the repository's face list (its config entry; the face refine page lists them and picks
 * the one its arguments name).
 */
public final class FaceEditItem extends ConfigItem {
    public FaceEditItem() {
    }

    public FaceEditItem(JSONObject obj) {
        super(obj);
    }
}

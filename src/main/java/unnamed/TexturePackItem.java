package unnamed;

import org.json.JSONObject;

/** A texture pack of the resource store (unlocked by the ad/reward pages, downloaded by ResourceRepository). */
public class TexturePackItem extends ConfigItem {
    public TexturePackItem() {
    }

    public TexturePackItem(JSONObject obj) {
        super(obj);
    }
}

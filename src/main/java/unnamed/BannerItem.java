package unnamed;

import org.json.JSONObject;

/** A banner of the repository's banner list (its config entry). */
public final class BannerItem extends ConfigItem {
    public BannerItem() {
    }

    public BannerItem(JSONObject obj) {
        super(obj);
    }
}

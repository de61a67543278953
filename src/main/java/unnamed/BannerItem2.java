package unnamed;

import org.json.JSONObject;

/** A downloadable font item; flag 1: it has a second file. */
public class BannerItem2 extends ConfigItem {
    public int flag;

    public BannerItem2() {
    }

    public BannerItem2(JSONObject obj) {
        super(obj);
    }
}

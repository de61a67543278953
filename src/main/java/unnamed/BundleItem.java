package unnamed;

import org.json.JSONObject;

/** A resource bundle unpacked into its own folder (ResourcePaths.bundleDir). */
public class BundleItem extends ConfigItem {

    public BundleItem() {
    }

    public BundleItem(JSONObject obj) {
        super(obj);
    }
}

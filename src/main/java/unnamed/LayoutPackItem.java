package unnamed;

import org.json.JSONObject;

/** A layout resource, unpacked into its folder under the layouts directory (ResourcePaths.layoutDir). */
public class LayoutPackItem extends ConfigItem {

    public LayoutPackItem() {
    }

    public LayoutPackItem(JSONObject obj) {
        super(obj);
    }
}

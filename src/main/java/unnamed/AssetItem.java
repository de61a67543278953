package unnamed;

import org.json.JSONObject;

/** A resource pack kept in the asset folder (ResourcePaths.assetDir). */
public class AssetItem extends ConfigItem {

    public AssetItem() {
    }

    public AssetItem(JSONObject obj) {
        super(obj);
    }
}

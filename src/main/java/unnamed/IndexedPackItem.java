package unnamed;

import org.json.JSONObject;

/** A resource pack whose files an index lists (its folder: ResourcePaths.indexedPackDir). */
public class IndexedPackItem extends ConfigItem {

    public IndexedPackItem() {
    }

    public IndexedPackItem(JSONObject obj) {
        super(obj);
    }
}

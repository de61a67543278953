package unnamed;

import org.json.JSONObject;

/** A zipped resource pack of a store section (JsonConfigSection builds them with priority 16; ResourceRepository unzips them). */
public class ArchivePackItem extends ConfigItem {
    public ArchivePackItem() {
    }

    public ArchivePackItem(JSONObject obj) {
        super(obj);
    }
}

package unnamed;

import org.json.JSONObject;

/** A color pack: an archive unpacked into its color folder (ResourcePaths.getColorDir). */
public class ColorPackItem extends ConfigItem {

    public ColorPackItem() {
    }

    public ColorPackItem(JSONObject obj) {
        super(obj);
    }
}

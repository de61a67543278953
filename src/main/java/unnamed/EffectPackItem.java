package unnamed;

import org.json.JSONObject;

/** An effect pack of count numbered files (ResourcePaths.getEffectPackDir), downloaded from its url prefix. */
public class EffectPackItem extends ConfigItem {

    public EffectPackItem() {
    }

    public EffectPackItem(JSONObject obj) {
        super(obj);
    }
}

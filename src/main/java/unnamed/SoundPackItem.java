package unnamed;

import org.json.JSONObject;

/** A sound: one file in the sound folder (ResourcePaths.getSoundDir). */
public class SoundPackItem extends ConfigItem {

    public SoundPackItem() {
    }

    public SoundPackItem(JSONObject obj) {
        super(obj);
    }
}

package unnamed;

import org.json.JSONObject;

/** A remote asset file: downloaded from its url into its folder (ResourcePaths.getAssetPath) under its file name. */
public class RemoteAsset extends ConfigItem {
    public String directory;
    public String fileName;

    public RemoteAsset() {
    }

    public RemoteAsset(JSONObject obj) {
        super(obj);
    }
}

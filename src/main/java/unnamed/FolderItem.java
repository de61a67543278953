package unnamed;

import org.json.JSONObject;

/** A resource unpacked into a folder of its name (ResourcePaths.folderDir) with its marker file. */
public class FolderItem extends ConfigItem {

    public FolderItem() {
    }

    public FolderItem(JSONObject obj) {
        super(obj);
    }
}

package unnamed;

import org.json.JSONObject;

/** A resource of one file in the shared directory-file folder (ResourcePaths.directoryFileDir). */
public class DirectoryFileItem extends ConfigItem {

    public DirectoryFileItem() {
    }

    public DirectoryFileItem(JSONObject obj) {
        super(obj);
    }
}

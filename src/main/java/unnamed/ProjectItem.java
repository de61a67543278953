package unnamed;

import org.json.JSONObject;

/** A template project: its file (fileName) in its folder, downloaded again when its version is newer. */
public class ProjectItem extends ConfigItem {
    public String folder;
    public String fileName;

    public ProjectItem() {
    }

    public ProjectItem(JSONObject obj) {
        super(obj);
    }
}

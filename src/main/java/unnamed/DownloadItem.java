package unnamed;

import org.json.JSONObject;

/**
 * A file the repository keeps in the app's files (by its key): its remote path, its expected size (size, fileSize
 * as the config gives it) and version; downloaded again when missing, of another size or older.
 */
public class DownloadItem extends ConfigItem {
    public String remotePath;
    public long fileSize;
    public int size;

    public DownloadItem() {
    }

    public DownloadItem(JSONObject obj) {
        super(obj);
        this.remotePath = obj.optString(Strings.decode("", ""), null);
        this.fileSize = obj.optLong(Strings.decode("", ""));
        this.size = (int) this.fileSize;
    }
}

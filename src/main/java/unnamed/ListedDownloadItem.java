package unnamed;

import org.json.JSONObject;

/** An entry of the downloadable colour/resource list (ResourceRepository's cached list file), read like any config item. */
public final class ListedDownloadItem extends ConfigItem {
    public ListedDownloadItem(JSONObject entry) {
        super(entry);
    }
}

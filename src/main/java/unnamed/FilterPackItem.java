package unnamed;

import org.json.JSONObject;

/**
 * One filter pack of the filter store config (ResourceRepository loads them into its filter pack lists): the
 * ConfigItem basics; the pack's files are key1..keyN ({@link #count}) under the filter folder, downloaded from
 * checksum + index.
 */
public final class FilterPackItem extends ConfigItem {
    public FilterPackItem(JSONObject obj) {
        super(obj);
    }
}

/*
 * Builds a config section from JSON. Besides what the superclass reads, it sets title and summary
 * and turns each object in one array into a JsonConfigItem. It also copies every entry of one
 * object into metadata through JsonPayload.parse.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SectionConfig extends ConfigSection {

    public final ArrayList<ConfigItem> items;

    public SectionConfig(JSONObject json) {
        super(json);
        items = new ArrayList<>();

        title = json.optString(Strings.decode("", ""));
        summary = json.optString(Strings.decode("", ""));

        JSONArray array = json.optJSONArray(Strings.decode("", ""));
        if (array != null) {
            int length = array.length();
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    // Entries that are not JSON objects are skipped. Each kept item is marked
                    // visible, gets its digest from withFileScheme and inherits this section's
                    // group.
                    JSONObject itemObj = array.optJSONObject(i);
                    if (itemObj != null) {
                        ConfigItem item = new JsonConfigItem(itemObj);
                        item.visible = true;

                        item.digest = FeedbackUtils.withFileScheme(itemObj.optString(Strings.decode("", "")));

                        itemObj.optString(Strings.decode("", ""));
                        itemObj.optInt(Strings.decode("", ""));
                        itemObj.optInt(Strings.decode("", ""), 1);
                        itemObj.optInt(Strings.decode("", ""), 80);
                        item.group = group;

                        items.add(item);
                    }
                }
                // Sorted once after all items are added, and only when the array had entries.
                Collections.sort(items, new ItemComparator2(14));
            }
        }

        int size = items.size();
        // count is the number of items kept, so 5 array entries with 1 non-object give 4. Without
        // the array, count is 0.
        this.count = size;

        JSONObject metaObj = json.optJSONObject(Strings.decode("", ""));
        if (metaObj != null) {
            for (Iterator<String> it = metaObj.keys(); it.hasNext(); ) {
                String key = it.next();
                Object val = metaObj.opt(key);
                metadata.put(key, JsonPayload.parse(val));
            }
        }
    }
}

/*
 * Fills a ConfigSection from a JSON object: scalar fields, a list of ArchivePackItem entries and a
 * map of named payloads. Each item takes the section's width and enabled flag. Its digest and
 * signature both come from its path passed through FeedbackUtils.withFileScheme. The list is then
 * sorted with ItemComparator2.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonConfigSection extends ConfigSection {
    public final ArrayList items;

    public JsonConfigSection(JSONObject root) {
        super(root);
        this.items = new ArrayList<>();

        this.title = root.optString(Strings.decode("", ""));
        this.width = root.optInt(Strings.decode("", ""));
        this.enabled = root.optBoolean(Strings.decode("", ""));
        this.order = root.optInt(Strings.decode("", ""));
        root.optInt(Strings.decode("", ""), -1);

        // A missing array leaves items empty, and null entries inside the array are skipped.
        JSONArray array = root.optJSONArray(Strings.decode("", ""));
        if (array != null) {
            int length = array.length();
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    JSONObject obj = array.optJSONObject(i);
                    if (obj != null) {
                        ConfigItem item = new ArchivePackItem(obj);
                        // Every item gets priority 16 and visible set to true, whatever the JSON
                        // holds.
                        item.priority = 16;

                        obj.optInt(Strings.decode("", ""));

                        item.visible = true;

                        obj.optBoolean(Strings.decode("", ""));

                        obj.optInt(Strings.decode("", ""), 4);

                        String packPath = obj.optString(Strings.decode("", ""));
                        item.digest = FeedbackUtils.withFileScheme(packPath);
                        item.signature = item.digest;

                        // These values are copied from the section fields read earlier in the
                        // constructor, so those reads must stay ahead of this loop.
                        item.width = this.width;
                        item.enabled = this.enabled;
                        this.items.add(item);
                    }
                }
                // Sorting happens only when the array has at least one entry.
                Collections.sort(this.items, new ItemComparator2(8));
            }
        }

        // Each key of this nested object is parsed with JsonPayload.parse and stored under the
        // same key in payloads; a missing object adds nothing.
        JSONObject assets = root.optJSONObject(Strings.decode("", ""));
        if (assets != null) {
            Iterator<String> keys = assets.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JsonPayload payload = JsonPayload.parse(assets.opt(key));
                this.payloads.put(key, payload);
            }
        }
    }
}

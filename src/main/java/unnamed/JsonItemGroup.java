/*
 * Builds a config section from JSON. One string becomes both title2 and key, and three more fields
 * set priority, enabled and weight. An array becomes sorted AppInfoJson children, and an object
 * becomes the payloads map.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonItemGroup extends ConfigSection {
    public final ArrayList children = new ArrayList();

    public JsonItemGroup(JSONObject json) {
        super(json);
        String optString = json.optString(Strings.decode("", ""));
        this.title2 = optString;
        this.key = optString;
        this.priority = json.optInt(Strings.decode("", ""));
        this.enabled = json.optBoolean(Strings.decode("", ""));
        this.weight = json.optInt(Strings.decode("", ""));
        JSONArray items = json.optJSONArray(Strings.decode("", ""));
        // A missing array, and any entry that is not an object, is skipped without error.
        if (items != null) {
            int length = items.length();
            if (length > 0) {
                for (int i = 0; i < length; i++) {
                    JSONObject itemJson = items.optJSONObject(i);
                    if (itemJson != null) {
                        AppInfoJson appInfoJson = new AppInfoJson(itemJson);
                        // Each child is forced to type 17 and to visible, and copies the group's
                        // priority, enabled and title2, which is why those are read before the
                        // loop.
                        appInfoJson.type = 17;
                        appInfoJson.visible = true;
                        appInfoJson.priority = this.priority;
                        appInfoJson.enabled = this.enabled;
                        appInfoJson.title2 = this.title2;
                        this.children.add(appInfoJson);
                    }
                }
                // Sorting happens only when the array had entries.
                Collections.sort(this.children, new ItemComparator2(10));
            }
        }
        JSONObject payloadGroup = json.optJSONObject(Strings.decode("", ""));
        if (payloadGroup != null) {
            Iterator<String> keys = payloadGroup.keys();
            while (keys.hasNext()) {
                String payloadKey = keys.next();
                // Every key of the object is kept, and its value goes through JsonPayload.parse
                // whatever its JSON type.
                JsonPayload jsonPayload = JsonPayload.parse(payloadGroup.opt(payloadKey));
                this.payloads.put(payloadKey, jsonPayload);
            }
        }
    }
}

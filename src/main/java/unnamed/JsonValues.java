/*
 * Converts org.json values recursively: objects become HashMaps, arrays become ArrayLists, JSON
 * null becomes null, and anything else is returned as it is.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/** Turns values read from org.json into plain Java ones (maps, lists, null), as a config's extra fields keep them. */
public final class JsonValues {
    private JsonValues() {
    }

    public static Object unwrap(Object value) {
        // JSONObject.NULL is a marker object, not Java null, so both become null, and nested ones
        // do too through the recursion.
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            // A HashMap keeps no key order, so the object's field order is lost.
            HashMap<String, Object> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, unwrap(object.opt(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            ArrayList<Object> list = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                list.add(unwrap(array.opt(i)));
            }
            return list;
        }
        return value;
    }
}

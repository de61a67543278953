package unnamed;

import org.json.JSONObject;

/**
 * Reads one entry of the built-in font/look lists (the app's json assets) into a CacheEntry: its kind (4 = a pack
 * to download), group, file, index and label, and its resource (key, name, file, thumbnail). parseLegacyItem reads
 * the older format, whose entries name their file directly. Both give null for an entry they can't read.
 */
public final class TemplateParser {
    private TemplateParser() {
    }

    public static CacheEntry parseItem(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        try {
            CacheEntry entry = new CacheEntry(obj.optInt(Strings.decode("", "")));
            entry.kind = obj.optInt(Strings.decode("", ""));
            entry.groupName = obj.optString(Strings.decode("", ""));
            entry.index = obj.optInt(Strings.decode("", ""));
            entry.label = obj.optString(Strings.decode("", ""));
            entry.sourcePath = obj.optString(Strings.decode("", ""));
            entry.property = new FilterProperty();
            FilterResource resource = entry.property.resource;
            resource.key = obj.getString(Strings.decode("", ""));
            resource.displayName = obj.optString(Strings.decode("", ""));
            resource.path = obj.optString(Strings.decode("", ""));
            resource.thumbPath = obj.optString(Strings.decode("", ""));
            resource.label = entry.label;
            entry.setBaseName(resource.key);
            return entry;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static CacheEntry parseLegacyItem(JSONObject obj) {
        CacheEntry entry = parseItem(obj);
        if (entry != null && (entry.sourcePath == null || entry.sourcePath.isEmpty())) {
            // older entries name their file under the resource's path
            entry.sourcePath = entry.property.resource.path;
        }
        return entry;
    }
}

/*
 * Builds a JsonPayload from a JSONObject, filling title, summary and iconUrl through optString, or
 * from a String, which becomes the title. Any other input, including null, gives a payload whose
 * fields are all null.
 */
package unnamed;

import java.io.Serializable;

import org.json.JSONObject;

public final class JsonPayload implements Serializable {
    public String title;
    public String summary;
    public String iconUrl;

    public static JsonPayload parse(Object source) {
        JsonPayload payload = new JsonPayload();
        if (source instanceof JSONObject) {
            String titleKey = Strings.decode("", "");
            JSONObject json = (JSONObject) source;
            payload.title = json.optString(titleKey);
            String ignoredKey = Strings.decode("", "");
            json.optString(ignoredKey);
            String summaryKey = Strings.decode("", "");
            payload.summary = json.optString(summaryKey);
            String iconUrlKey = Strings.decode("", "");
            payload.iconUrl = json.optString(iconUrlKey);
        } else if (source instanceof String) {
            // A plain string sets only the title; summary and iconUrl stay null.
            payload.title = (String) source;
        }
        return payload;
    }
}

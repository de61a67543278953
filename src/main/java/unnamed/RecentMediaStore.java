/*
 * Each call puts the new entry at the front of a JSON array in private preferences and keeps older
 * entries after it. An older entry with the same uri is dropped, and the list never grows past
 * MAX_ITEMS.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Remembers the pictures the user picked or took last (newest first), kept in the app's preferences.
public final class RecentMediaStore {
    static final String PREFS_NAME = "recent_media";
    static final String KEY_ITEMS = "items";
    static final String KEY_URI = "uri";
    static final String KEY_PATH = "path";
    // as many as one selection can hold
    static final int MAX_ITEMS = 20;

    private RecentMediaStore() {
    }

    /**
     * A null context or uri records nothing. The method is synchronized on the class so that two
     * calls in this process cannot read the same old list and lose each other's entry.
     */
    public static synchronized void record(Context context, Uri uri, String path) {
        if (context == null || uri == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String uriText = uri.toString();
        JSONArray updated = new JSONArray();
        try {
            JSONObject entry = new JSONObject();
            entry.put(KEY_URI, uriText);
            entry.put(KEY_PATH, path == null ? "" : path);
            updated.put(entry);
            // The new entry is already in updated, so if the stored text fails to parse, the saved
            // list becomes just that one entry.
            JSONArray stored = new JSONArray(prefs.getString(KEY_ITEMS, "[]"));
            // The cap counts the new entry. With 20 entries stored and a new uri, the new one and
            // the first 19 old ones remain.
            for (int i = 0; i < stored.length() && updated.length() < MAX_ITEMS; i++) {
                JSONObject old = stored.optJSONObject(i);
                if (old != null && !uriText.equals(old.optString(KEY_URI))) {
                    updated.put(old);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // apply() writes asynchronously; the in-memory preferences already hold the new list for
        // the next call.
        prefs.edit().putString(KEY_ITEMS, updated.toString()).apply();
    }
}

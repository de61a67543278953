/*
 * Parses a JSON array into immutable RemoteConfigItem values. It keeps only items whose version
 * window covers the installed version code and, in one mode, that are newer than a stored
 * preference value. Each item carries per-language ResourceKey entries; getLocalizedTitle and
 * getLocalizedDescription search these by the device's short language code, then by one fixed key,
 * and otherwise return an empty string. equals, hashCode and toString cover every field, including
 * the localization map.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

public final class RemoteConfigItem {
    public final int itemId;

    public final String title;

    public final String description;

    public final String tip;

    public final String buttonText;

    /**
     * Maps a language key to a ResourceKey; parseList fills it and the two localized getters read
     * it.
     */
    public final HashMap localizations;

    public RemoteConfigItem(int itemId, String title, String description, String tip, String buttonText, HashMap hashMap) {
        Strings.decode("", "");
        Strings.decode("", "");
        Strings.decode("", "");
        Strings.decode("", "");
        Strings.decode("", "");
        this.itemId = itemId;
        this.title = title;
        this.description = description;
        this.tip = tip;
        this.buttonText = buttonText;
        this.localizations = hashMap;
    }

    /**
     * Throws JSONException when the array is missing or a kept item lacks its id or one of its
     * four strings; an empty array gives an empty list.
     */
    public static final ArrayList parseList(JSONObject json, boolean z) throws JSONException {
        JSONArray items = json.getJSONArray(Strings.decode("", ""));
        Intrinsics.checkNotNullExpressionValue(items, "getJSONArray(...)");
        ArrayList list = new ArrayList();
        AiPhotoEditorApplication aiPhotoEditorApplication = AiPhotoEditorApplication.instance;
        Context appContext = TransitionUtils.getAppContext();
        // Read once, outside the loop, and compared against every item's version bounds.
        int versionCode = ViewUtils2.getVersionCode(appContext);
        int length = items.length();
        for (int i = 0; i < length; i++) {
            JSONObject item = items.getJSONObject(i);
            Intrinsics.checkNotNullExpressionValue(item, "getJSONObject(...)");
            int minVersion = item.optInt(Strings.decode("", ""), 0);
            // A missing minimum defaults to 0. A missing maximum defaults to Integer.MAX_VALUE
            // when z is false, which leaves no upper bound. When z is true it defaults to 0, so
            // such an item then passes only for a version code of 0 or less.
            int maxVersion = item.optInt(Strings.decode("", ""), z ? 0 : Integer.MAX_VALUE);
            // When z is true, an item also needs a value strictly greater than an int stored in
            // preferences, which defaults to 0: with 3 stored, 4 passes and 3 fails.
            if (minVersion <= versionCode && maxVersion >= versionCode && (!z || item.optInt(Strings.decode("", ""), 0) > AppPrefs.getPreferences(appContext).getInt(Strings.decode("", ""), 0))) {
                JSONObject optJSONObject = item.optJSONObject(Strings.decode("", ""));
                HashMap localizations = new HashMap();
                if (optJSONObject != null) {
                    Iterator<String> keys = optJSONObject.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        Object opt = optJSONObject.opt(next);
                        // A string value becomes the first constructor argument, with two empty
                        // strings. A JSON object supplies all three from its own keys. Any other
                        // value gives three empty strings.
                        ResourceKey resourceKey = opt instanceof String ? new ResourceKey((String) opt, "", "") : opt instanceof JSONObject ? new ResourceKey(((JSONObject) opt).optString(Strings.decode("", "")), ((JSONObject) opt).optString(Strings.decode("", "")), ((JSONObject) opt).optString(Strings.decode("", ""))) : new ResourceKey("", "", "");
                        localizations.put(next, resourceKey);
                    }
                }
                // Items filtered out above are never read, so these required getters throw only
                // for items that are kept.
                int itemId = item.getInt(Strings.decode("", ""));
                String title = item.getString(Strings.decode("", ""));
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                String description = item.getString(Strings.decode("", ""));
                Intrinsics.checkNotNullExpressionValue(description, "getString(...)");
                String tip = item.getString(Strings.decode("", ""));
                Intrinsics.checkNotNullExpressionValue(tip, "getString(...)");
                String buttonText = item.getString(Strings.decode("", ""));
                Intrinsics.checkNotNullExpressionValue(buttonText, "getString(...)");
                list.add(new RemoteConfigItem(itemId, title, description, tip, buttonText, localizations));
            }
        }
        return list;
    }

    public final String getLocalizedTitle(Context context) {
        String localeTag = ViewUtils2.getShortLanguage(context);
        HashMap hashMap = this.localizations;
        ResourceKey resourceKey = (ResourceKey) hashMap.get(localeTag);
        ResourceKey resourceKey2 = (ResourceKey) hashMap.get(Strings.decode("", ""));
        // A language entry with an empty path falls through to the fixed fallback key. Example: a
        // language entry with an empty path and a fallback with path X returns X; if neither has a
        // path, the result is an empty string.
        if (resourceKey != null && !TextUtils.isEmpty(resourceKey.path)) {
            return resourceKey.path;
        }
        return (resourceKey2 == null || TextUtils.isEmpty(resourceKey2.path)) ? "" : resourceKey2.path;
    }

    public final String getLocalizedDescription(Context context) {
        String localeTag = ViewUtils2.getShortLanguage(context);
        HashMap hashMap = this.localizations;
        ResourceKey resourceKey = (ResourceKey) hashMap.get(localeTag);
        ResourceKey resourceKey2 = (ResourceKey) hashMap.get(Strings.decode("", ""));
        // Same lookup order as the title, but on the scope field.
        if (resourceKey != null && !TextUtils.isEmpty(resourceKey.scope)) {
            return resourceKey.scope;
        }
        return (resourceKey2 == null || TextUtils.isEmpty(resourceKey2.scope)) ? "" : resourceKey2.scope;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoteConfigItem)) {
            return false;
        }
        RemoteConfigItem remoteConfigItem = (RemoteConfigItem) obj;
        if (this.itemId != remoteConfigItem.itemId || !Intrinsics.areEqual(this.title, remoteConfigItem.title) || !Intrinsics.areEqual(this.description, remoteConfigItem.description) || !Intrinsics.areEqual(this.tip, remoteConfigItem.tip) || !Intrinsics.areEqual(this.buttonText, remoteConfigItem.buttonText) || !Intrinsics.areEqual(this.localizations, remoteConfigItem.localizations)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds each field into the hash with factor 31, consistent with equals comparing the same
        // six fields.
        return this.localizations.hashCode() + ExceptionFactory.combineHash(ExceptionFactory.combineHash(ExceptionFactory.combineHash(ExceptionFactory.combineHash(Integer.hashCode(this.itemId) * 31, 31, this.title), 31, this.description), 31, this.tip), 31, this.buttonText);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(Strings.decode("", ""));
        ColorMath.appendInt(sb, this.itemId, "", "");
        ColorMath.appendString(this.title, "", "", sb);
        ColorMath.appendString(this.description, "", "", sb);
        ColorMath.appendString(this.tip, "", "", sb);
        ColorMath.appendString(this.buttonText, "", "", sb);
        sb.append(this.localizations);
        sb.append(Strings.decode("", ""));
        return sb.toString();
    }
}

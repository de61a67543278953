package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * An effect pack of the server's effect list (ResourceRepository.loadEffects): besides the ConfigItem basics (key =
 * pack id, path = download folder, count = number of effects, version, url = thumbnail base) the tab it is shown
 * in, the effects' default name prefix, their file keys, per-effect names (language -> JsonPayload), pro types,
 * face flags and default strengths, the effect kind and whether it runs the AI engine.
 */
public class EffectItem2 extends ConfigItem {
    public String sectionName;
    public String namePrefix;
    public int effectType;
    public int vipType;
    public boolean isAiEffect;
    /** One entry per effect of the pack. */
    public List itemKeys = new ArrayList();
    public List localizedNames;
    public List vipTypes;
    public List faceFlags;
    public List intensities;

    public EffectItem2() {
    }

    public EffectItem2(JSONObject obj) {
        super(obj);
        this.sectionName = obj.optString(Strings.decode("", ""));
        this.namePrefix = obj.optString(Strings.decode("", ""));
        this.effectType = obj.optInt(Strings.decode("", ""));
        this.vipType = obj.optInt(Strings.decode("", ""));
        this.isAiEffect = obj.optBoolean(Strings.decode("", ""));
        List keys = toList(obj.optJSONArray(Strings.decode("", "")));
        if (keys != null) {
            this.itemKeys = keys;
        }
        this.vipTypes = toList(obj.optJSONArray(Strings.decode("", "")));
        this.faceFlags = toList(obj.optJSONArray(Strings.decode("", "")));
        this.intensities = toList(obj.optJSONArray(Strings.decode("", "")));
        JSONArray names = obj.optJSONArray(Strings.decode("", ""));
        if (names != null) {
            this.localizedNames = new ArrayList();
            for (int i = 0; i < names.length(); i++) {
                HashMap<String, JsonPayload> byLanguage = new HashMap<>();
                JSONObject entry = names.optJSONObject(i);
                if (entry != null) {
                    Iterator<String> languages = entry.keys();
                    while (languages.hasNext()) {
                        String language = languages.next();
                        byLanguage.put(language, JsonPayload.parse(entry.opt(language)));
                    }
                }
                this.localizedNames.add(byLanguage);
            }
        }
    }

    static List toList(JSONArray array) {
        if (array == null) {
            return null;
        }
        ArrayList list = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.opt(i));
        }
        return list;
    }

    // The effect screen's names for the ConfigItem members.
    public String getPackageID() {
        return key;
    }

    public String getGroupName() {
        return sectionName;
    }

    public String getDownloadPath() {
        return path;
    }

    public int getVersionCode() {
        return version;
    }

    public int getItemCount() {
        return count;
    }

    public String getThumbUrl() {
        return url;
    }
}

package unnamed;

import org.json.JSONObject;

/**
 * An entry of the newer json configs (ResourceRepository): a style of the AI cartoon tool or a frame pack. Besides
 * the common fields it names its package (packageID, the key that may lock it behind Pro), its shown name, the style
 * name the AI server is asked for, and whether it needs Pro (requiresInstall: every entry but the free ones).
 */
public class ConfigItemV3 extends ConfigItem {
    public String packageID;
    public String displayName;
    public String styleName;
    public boolean requiresInstall;

    public ConfigItemV3() {
    }

    public ConfigItemV3(JSONObject obj) {
        super(obj);
        this.packageID = obj.optString(Strings.decode("", ""));
        this.displayName = obj.optString(Strings.decode("", ""));
        this.styleName = obj.optString(Strings.decode("", ""));
        this.requiresInstall = !isDefaultType();
    }

    public String getPackageName() {
        return packageID;
    }

    public String getModelName() {
        return styleName;
    }
}

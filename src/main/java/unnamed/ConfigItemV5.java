package unnamed;

import org.json.JSONObject;

/**
 * A font pack of the server's font list (ResourceRepository loads them with priority 6 into fontItems /
 * availableFontItems; findFontById): the ConfigItem basics plus the lowest app version that can use it and the
 * pack's extra flag.
 */
public class ConfigItemV5 extends ConfigItem {
    public boolean extraFlag;
    public int minVersionCode;

    public ConfigItemV5() {
    }

    public ConfigItemV5(JSONObject obj) {
        super(obj);
        this.minVersionCode = obj.optInt(Strings.decode("", ""));
    }
}

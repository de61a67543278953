package unnamed;

import org.json.JSONObject;

/**
 * One look of the AI Looks tool (ResourceRepository loads them from the looks config; AiLooksEditController applies
 * one): the ConfigItem basics, the look's default strength, and one parameter object per effect layer of the look
 * (skin, lips, eyes, ...; a layer the look does not use is null).
 */
public class ConfigItemV4 extends ConfigItem {
    public final int defaultValue;
    public final JSONObject paramsA;
    public final JSONObject paramsB;
    public final JSONObject paramsC;
    public final JSONObject paramsD;
    public final JSONObject paramsE;
    public final JSONObject paramsF;
    public final JSONObject paramsG;
    public final JSONObject paramsH;
    public final JSONObject paramsI;
    public final JSONObject paramsJ;
    public final JSONObject paramsK;
    public final JSONObject paramsL;
    public final JSONObject paramsM;
    public final JSONObject paramsN;
    public final JSONObject paramsO;
    public final JSONObject paramsP;
    public final JSONObject paramsQ;

    public ConfigItemV4(JSONObject obj) {
        super(obj);
        this.defaultValue = obj.optInt(Strings.decode("", ""));
        this.paramsA = obj.optJSONObject(Strings.decode("", ""));
        this.paramsB = obj.optJSONObject(Strings.decode("", ""));
        this.paramsC = obj.optJSONObject(Strings.decode("", ""));
        this.paramsD = obj.optJSONObject(Strings.decode("", ""));
        this.paramsE = obj.optJSONObject(Strings.decode("", ""));
        this.paramsF = obj.optJSONObject(Strings.decode("", ""));
        this.paramsG = obj.optJSONObject(Strings.decode("", ""));
        this.paramsH = obj.optJSONObject(Strings.decode("", ""));
        this.paramsI = obj.optJSONObject(Strings.decode("", ""));
        this.paramsJ = obj.optJSONObject(Strings.decode("", ""));
        this.paramsK = obj.optJSONObject(Strings.decode("", ""));
        this.paramsL = obj.optJSONObject(Strings.decode("", ""));
        this.paramsM = obj.optJSONObject(Strings.decode("", ""));
        this.paramsN = obj.optJSONObject(Strings.decode("", ""));
        this.paramsO = obj.optJSONObject(Strings.decode("", ""));
        this.paramsP = obj.optJSONObject(Strings.decode("", ""));
        this.paramsQ = obj.optJSONObject(Strings.decode("", ""));
    }
}

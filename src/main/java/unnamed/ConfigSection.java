package unnamed;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * A section of the app's resource configuration (ResourceRepository): a group of items read from one json object,
 * with its titles, its order, the time window in which it is shown, and its localised texts by language
 * ({@code payloads}, {@code metadata}: language key -> JsonPayload). JsonItemGroup, JsonConfigSection and
 * SectionConfig read their own keys on top.
 */
public abstract class ConfigSection extends ConfigItem {
    public String title2 = "";
    public String summary = "";
    public int order;
    public long startDate;
    public long endDate;
    public final HashMap<String, JsonPayload> payloads = new HashMap<>();
    public final HashMap<String, JsonPayload> metadata = new HashMap<>();

    public ConfigSection(JSONObject json) {
        super(json);
        this.startDate = json.optLong(Strings.decode("", ""));
        this.endDate = json.optLong(Strings.decode("", ""));
    }
}

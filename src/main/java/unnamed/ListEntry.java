package unnamed;

/**
 * One entry of a resource list (an effect of an effect pack, a template, a blur shape): what the list shows
 * (title, thumbnail, badges) and what applying it needs (pack, key, asset path, parameters).
 */
public class ListEntry {
    /** Key of the entry inside its pack. */
    public String key;
    /** Resource code (server id) of the entry. */
    public String code;
    public String name;
    public String label;
    public String title;
    public String subtitle;
    public String summary;
    public String englishName;
    /** Id of the pack the entry belongs to. */
    public String groupName;
    public Object pack;
    public String thumbUrl;
    public String iconUrl;
    public String assetPath;
    /** 0 free, 3 pro only, ... (the pack's vip type). */
    public int sortKey;
    public int vipStatus;
    public boolean isVip;
    /** 1 = entry of the list, 2 = item of a pack. */
    public int itemType;
    public int effectType;
    public boolean isAiEffect;
    /** 1 when the effect needs a detected face. */
    public int needFace;
    /** Default strength of the effect. */
    public double intensity;
    /** 1 shows the "new" badge. */
    public int count;
    public boolean selected;
    public boolean enabled;
    /** The downloaded description of the entry (key and checksum of its resource). */
    public ConfigItem detail;

    public ConfigItem getDetailSynced() {
        return detail;
    }

    public void setDetailSynced(ConfigItem detail) {
        this.detail = detail;
    }

    public String getCodeText() {
        return code;
    }
}

package unnamed;

/**
 * One filter of the filter list (FilterEditFragment / FilterAdapter): its look (property), the group it is shown
 * in, its thumbnail and, for a downloadable filter, the resource it comes from.
 */
public class ResourceItem {
    /** 0 plain filter, 3 filter with a strength, 99 "more" entry, Integer.MAX_VALUE the add entry. */
    public int type;
    public int id;
    /** Position of the filter inside its group. */
    public int index;
    public String name;
    public String title;
    public String group;
    public FilterProperty property = new FilterProperty();
    /** The list's "no filter" entry. */
    public boolean isDefault;
    /** The downloadable resource the filter comes from (null: built in). */
    public ConfigItem config;
    public String resourceKey;
    public String downloadUrl;
    public boolean isLocal;
    public String thumbPath;
    public String lookupPath;
    public boolean useMask;
    public boolean visible = true;
    public boolean isNew;
    public boolean locked;
    public boolean skipStatusCheck;
    /** An overlay filter (texture blended over the photo) and how it is blended. */
    public boolean isOverlay;
    public int overlayMode;
    public float overlayScale = 1.0f;
    public float overlayOffset;
    /** Start at a random strength. */
    public boolean randomIntensity;
    /** The strength bar shows half values. */
    public boolean halfText;

    public ResourceItem() {
    }

    public ResourceItem(int type) {
        this.type = type;
    }

    public ConfigItem getResource() {
        return config;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The filter's name (the file name of its look-up table for LUT filters). */
    public String filterName() {
        return name != null ? name : "";
    }
}

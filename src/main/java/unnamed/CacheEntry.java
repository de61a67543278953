package unnamed;

/**
 * One entry of the filter/look list (TemplateLoader, AiLooksEditController): the filter it applies (property), the
 * pack it comes from (pack, sourcePath, path), its group, its place in the list (section, position, index, saved sort
 * order) and its state (visible, downloadable, offline/ready). A row made with an item type (CacheEntry(int)) is a
 * divider or header of the list and has no filter of its own.
 */
public final class CacheEntry {
    public int itemType;
    public int providerId;
    public int groupIndex;
    public int kind;
    public String groupName;
    public FilterProperty property;
    public String baseName;
    public String displayTitle;
    public String sourcePath;
    public String path;
    public int position;
    public int index;
    public int section;
    public int savedState;
    public boolean hasRange;
    public int frame;
    public String label;
    public int offset;
    public boolean visible;
    public String cacheKey;
    public boolean downloadable = true;
    public boolean offline;
    public boolean ready;
    public String extraKey;
    public FontPackItem pack;

    public CacheEntry() {
        this.property = new FilterProperty();
    }

    public CacheEntry(int itemType) {
        this.itemType = itemType;
    }

    public void setBaseName(String baseName) {
        this.baseName = baseName;
    }

    /** The entry's file name in its pack (the base name, ending in the entry's number). */
    public String getSlug() {
        return baseName;
    }

    public void setDisplayTitle(String title) {
        this.displayTitle = title;
    }

    public void setSortOrder(int order) {
        this.savedState = order;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setCacheKey(String key) {
        this.cacheKey = key;
    }
}

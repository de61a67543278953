package unnamed;

/**
 * A downloaded filter pack of the look list (TemplateLoader): its key, tag and base name, how many entries it has and
 * their per-entry data (frames, labels, offsets, visibility codes in heights, sort orders in widths), where its files
 * are (path, prefix, source key, thumbnail url), its colours (category, name) and localised titles (resourceMap).
 */
public final class FontPackItem {
    public String key;
    public String tag;
    public String baseName;
    public String name;
    public String category;
    public String description;
    public String path;
    public String prefix;
    public String sourceKey;
    public String thumbUrl;
    public String type2;
    public int type;
    public int count;
    public int count2;
    public int defaultValue;
    public boolean enabled2;
    public boolean needsDownload;
    public int[] frames;
    public String[] labels;
    public int[] offsets;
    public int[] heights;
    public int[] widths;
    public ResourceMap resourceMap;
}

package unnamed;

/**
 * One background template pack of the background page (ToolListFragment): its key, folder and title, the resource
 * config it comes from (downloaded on first use when {@link #needsDownload}).
 */
public final class ItemConfig {
    public String key;
    public String path;
    public String title;
    public ConfigItemV5 config;
    public boolean needsDownload;
}

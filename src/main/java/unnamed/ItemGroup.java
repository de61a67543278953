package unnamed;

import java.util.ArrayList;

/**
 * One group of the filter/look list (TemplateLoader, AiLooksEditController): its key and title, a tag, a flag, and
 * its entries (CacheEntry). Groups are shown in the order of their id (the saved or default sort order).
 */
public final class ItemGroup {
    public int id;
    public String key;
    public String title;
    public String tag;
    public int flag;
    public ArrayList items;
}

package unnamed;

/**
 * The colour of the background page's colour mode (mode 8): the palette index the user chose, as the background
 * layer (MultiLayerEditor, ImageRenderer) restores it from the preferences.
 */
public final class ColorUtils2 {
    /** The chosen palette index, -1 when none is chosen. */
    public static int selectedIndex = -1;

    private ColorUtils2() {
    }

    /** The restored colour of the multi-photo background (MultiLayerEditor). */
    public static void checkColor(int index) {
        selectedIndex = index;
    }

    /** The restored colour of the single-photo background (ImageRenderer). */
    public static void applyGradient(int index) {
        selectedIndex = index;
    }

    /** Reads the template pack list of the background page (ResourceRepository's pack list) when it is not read yet. */
    public static void init() {
        ResourceRepository repository = ResourceRepository.getInstance();
        if (repository.fontItems.isEmpty()) {
            repository.loadFontItems();
        }
    }

    /**
     * The background page's template packs (ToolListFragment) into {@code list}, which is returned: one ItemConfig per
     * pack the user may use (ResourceRepository.availableFontItems), to be downloaded first when its files are not
     * all there.
     */
    public static java.util.List loadConfigs(java.util.List list) {
        java.util.List result = list != null ? list : new java.util.ArrayList();
        result.clear();
        java.util.List packs = ResourceRepository.getInstance().availableFontItems;
        synchronized (packs) {
            for (Object pack : packs) {
                ConfigItemV5 config = (ConfigItemV5) pack;
                ItemConfig item = new ItemConfig();
                item.key = config.key;
                item.path = config.path;
                item.title = config.title;
                item.config = config;
                item.needsDownload = !ResourceRepository.isPackComplete(config);
                result.add(item);
            }
        }
        return result;
    }
}

package unnamed;

/**
 * One entry of the home page's feature menu (MenuItemAdapter): its title and icon, the feature type it opens
 * (MainActivity.openFeature) and the analytics label of the feature.
 */
public final class HomeItem {
    public final int titleRes;
    public final int iconRes;
    public final int type;
    public final String label;

    public HomeItem(int titleRes, int iconRes, int type, String label) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
        this.type = type;
        this.label = label;
    }
}

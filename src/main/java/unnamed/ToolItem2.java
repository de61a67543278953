package unnamed;

/** One entry of the facelift page's tool list (ItemAdapter mode 0): the strength it sets and how it shows. */
public final class ToolItem2 {
    public final String title;
    public final int iconRes;
    public final String key;
    public final boolean locked;
    public final IntensityType type;

    public ToolItem2(String title, int iconRes, String key, boolean locked, IntensityType type) {
        this.title = title;
        this.iconRes = iconRes;
        this.key = key;
        this.locked = locked;
        this.type = type;
    }
}

package unnamed;

/** One crop ratio of the ratio list: icon, width:height (0:0 free, 0:1 custom), label and key. */
public final class AspectRatioItem {
    public final int iconRes;
    public final int width;
    public final int height;
    public final String title;
    public final String key;

    public AspectRatioItem(int iconRes, int width, int height, String title, String key) {
        this.iconRes = iconRes;
        this.width = width;
        this.height = height;
        this.title = title;
        this.key = key;
    }
}

package unnamed;

/** One crop ratio of the ratio list: icon, width:height (0:0 free, 0:1 custom), label and key. */
public final class AspectRatioItem {
    public final int iconRes;
    public final int widthRatio;
    public final int heightRatio;
    public final String title;
    public final String key;

    public AspectRatioItem(int iconRes, int widthRatio, int heightRatio, String title, String key) {
        this.iconRes = iconRes;
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
        this.title = title;
        this.key = key;
    }
}

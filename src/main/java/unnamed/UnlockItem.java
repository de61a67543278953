package unnamed;

/** One page of the pro page's feature banner: its picture and its caption (0: no caption). */
public final class UnlockItem {
    public final int iconRes;
    public final int labelRes;

    public UnlockItem(int iconRes, int labelRes) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
    }
}

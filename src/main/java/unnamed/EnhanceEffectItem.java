package unnamed;

/** One effect of the AI enhance page's list: its icon, its name and the "new" badge flag it still shows (null: none). */
public final class EnhanceEffectItem {
    public final int iconRes;
    public final int nameRes;
    public String badgeKey;

    public EnhanceEffectItem(int iconRes, int nameRes, String badgeKey) {
        this.iconRes = iconRes;
        this.nameRes = nameRes;
        this.badgeKey = badgeKey;
    }
}

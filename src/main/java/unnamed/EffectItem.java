package unnamed;

/**
 * One entry of the layout grid of the collage screen (EffectGridFragment): its id, the icon it shows and the
 * layout resource it applies; as a repository item its file lives in the effect item folder (ResourcePaths).
 */
public class EffectItem extends ConfigItem {
    public int iconRes;
    public int resourceId;

    public EffectItem() {
    }

    public EffectItem(int id, int iconRes, int resourceId) {
        this.id = id;
        this.iconRes = iconRes;
        this.resourceId = resourceId;
    }
}

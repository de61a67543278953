package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * A sticker pack of the remote resource list (ResourceRepository.defaultItems / the store lists): the sticker tab type it
 * belongs to, its kind (0 = a pack with a tab page of its own; 3 with files = shown as 0), the index of its tab page
 * (-1 until it is known, see TabPagerAdapter / StickerStoreFragment), the pack id that ResourceRepository.slotByPackId
 * maps to that index, its status (2 = not shown as a tab) and the sticker files it holds.
 */
public class RemotePackItem extends ConfigItem {
    public int tabType;
    public int kind;
    public int slot = -1;
    public String packId;
    public int status;
    public List files;
    /** The columns of the pack's sticker grid (PackDetailFragment). */
    public int spanCount = 4;
    /** The sticker shown selected on the pack's page (-1 none), and the positions (1-based) it applies to (null: all). */
    public int selectedIndex = -1;
    public List<Integer> selectedIndices;
    /** The size of the pack's stickers on the canvas (the item ratio of the sticker panel; 0.13 as ParcelableItem's default). */
    public float ratio = 0.13f;

    public RemotePackItem() {
    }

    /** A pack as the remote resource list describes it (the fields of every resource item). */
    public RemotePackItem(JSONObject obj) {
        super(obj);
        this.spanCount = obj.optInt(Strings.decode("", ""), 4);
        this.ratio = (float) obj.optDouble(Strings.decode("", ""), 0.13f);
        if (this.spanCount <= 0) {
            this.spanCount = 4;
        }
    }
}

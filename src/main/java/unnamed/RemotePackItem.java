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

    public RemotePackItem() {
    }

    /** A pack as the remote resource list describes it (the fields of every resource item). */
    public RemotePackItem(JSONObject obj) {
        super(obj);
    }
}

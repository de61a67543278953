package unnamed;

/**
 * A sticker pack of the remote resource list (ResourceRepository.defaultItems): the sticker tab type it belongs to,
 * its kind (0 = a pack with a tab page of its own), the index of its tab page (-1 until it is known, see
 * TabPagerAdapter) and the pack id that ResourceRepository.slotByPackId maps to that index.
 */
public class RemotePackItem extends ConfigItem {
    public int tabType;
    public int kind;
    public int slot = -1;
    public String packId;

    public RemotePackItem() {
    }
}

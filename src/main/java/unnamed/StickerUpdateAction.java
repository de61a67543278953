package unnamed;

/** Undo record: a sticker was changed or removed; snapshot holds it as it was before. */
public final class StickerUpdateAction extends IntRecord {
    public final ItemList snapshot;

    public StickerUpdateAction(ItemList snapshot) {
        this.snapshot = snapshot;
    }
}

package unnamed;

/** Undo record: the photo of a custom sticker was replaced; snapshot holds the sticker as it was before. */
public final class ReplaceStickerAction extends IntRecord {
    public final ItemList snapshot;

    public ReplaceStickerAction(ItemList snapshot) {
        this.snapshot = snapshot;
    }
}

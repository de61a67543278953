package unnamed;

/** What a paid resource in use on the photo is (BitmapUtils2.buildItemList / buildFilterEntries: MediaItem.type). */
public enum EntryKind {
    STICKER,
    FILTER,
    TEXT_STYLE,
    TEXT_FONT,
    CURVE
}

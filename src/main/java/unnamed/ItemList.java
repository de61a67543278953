package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** A snapshot of a canvas item's data, kept in an undo record to put the item back as it was. */
public final class ItemList {
    /** The photos recently added as stickers (newest first), shown by the sticker store's photo tab. */
    public static final ArrayList<android.net.Uri> uris = new ArrayList<>();
    /** Their sticker items, as the photo tab lists them. */
    public static final List<ParcelableItem> uriItems = new ArrayList<>();
    /** Thumbnails of those photos by uri; emptied when the sticker store closes. */
    public static final HashMap bitmapCache = new HashMap();

    public final Object data;

    public ItemList(Object data) {
        this.data = data;
    }

    /** The ids of the items this snapshot names (a list of ids, or one id). */
    @SuppressWarnings("unchecked")
    public final List<String> getEntries() {
        if (data instanceof List) {
            return (List<String>) data;
        }
        ArrayList<String> one = new ArrayList<>();
        if (data != null) {
            one.add(String.valueOf(data));
        }
        return one;
    }
}

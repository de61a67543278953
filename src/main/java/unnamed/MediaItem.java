package unnamed;

import android.graphics.Bitmap;

/**
 * One paid resource in use on the photo (BitmapUtils2.buildItemList: stickers, text styles and fonts, filters, curves):
 * its kind, id (package/resource id), name, an optional preview bitmap, subtitle and icon resource.
 */
public final class MediaItem {
    public final EntryKind type;
    public final String id;
    public final String name;
    public final Bitmap bitmap;
    public final String subtitle;
    public final Integer icon;

    /** mask: the fields left to their defaults by the caller (kept from the Kotlin default-argument call). */
    public MediaItem(EntryKind type, String id, String name, Bitmap bitmap, String subtitle, Integer icon, int mask) {
        this.type = type;
        this.id = id;
        this.name = name;
        this.bitmap = bitmap;
        this.subtitle = subtitle;
        this.icon = icon;
    }
}

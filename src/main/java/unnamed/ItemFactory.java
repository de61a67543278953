package unnamed;

import android.net.Uri;

/** Items of the sticker panel's lists made from a picture's uri (PhotoGridFragment: a photo of the phone). */
public final class ItemFactory {
    private ItemFactory() {
    }

    /** The photo at uri as a picture item (UriItem type 0, which keeps the uri as its name). */
    public static ParcelableItem create(Uri uri) {
        return new UriItem(0, String.valueOf(uri));
    }
}

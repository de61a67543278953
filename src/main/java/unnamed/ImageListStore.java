/*
 * Stores a list of picked photos in a saved-state Bundle under one fixed key and reads it back
 * from there.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** Keeps the list of picked photos (GalleryItem) in a saved-state bundle. */
public final class ImageListStore {
    public static final String KEY = Strings.decode("", "");

    private ImageListStore() {
    }

    public static void writeList(Bundle bundle, List items) {
        if (bundle == null || items == null) {
            return;
        }
        // Entries that are not Parcelable are dropped, so the stored list can be shorter than the
        // input. A null bundle or list writes nothing and leaves any earlier list in place.
        ArrayList<Parcelable> list = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof Parcelable) {
                list.add((Parcelable) item);
            }
        }
        bundle.putParcelableArrayList(KEY, list);
    }

    public static ArrayList readList(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        return bundle.getParcelableArrayList(KEY);
    }
}

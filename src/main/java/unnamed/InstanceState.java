/*
 * Static helpers only: saveSelection stores the picked photos under SELECTION_KEY, and the restore
 * methods read that list and the camera uri's text back, each returning null when the bundle is
 * null.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.ArrayList;

// What the photo picking screen keeps in its saved instance state: the picked photos and the camera's output uri.
public final class InstanceState {
    public static final String SELECTION_KEY = Strings.decode("", "");
    public static final String CAMERA_URI_KEY = Strings.decode("", "");

    private InstanceState() {
    }

    public static void saveSelection(Bundle bundle, ArrayList<GalleryItem> selection) {
        if (selection != null) {
            // Stored as a copy, so later changes to the caller's list leave the saved state as it
            // was.
            bundle.putParcelableArrayList(SELECTION_KEY, new ArrayList<>(selection));
        }
    }

    public static ArrayList<GalleryItem> restoreSelection(Bundle bundle) {
        return bundle == null ? null : bundle.getParcelableArrayList(SELECTION_KEY);
    }

    public static Uri restoreCameraUri(Bundle bundle) {
        String text = bundle == null ? null : bundle.getString(CAMERA_URI_KEY);
        return TextUtils.isEmpty(text) ? null : Uri.parse(text);
    }
}

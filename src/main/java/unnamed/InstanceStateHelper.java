package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** Saves the editor's chosen photos and the state of its canvas items in the activity's instance state. */
public final class InstanceStateHelper {
    public static final String KEY_FILE_INFOS = Strings.decode("", "");
    public static final String KEY_ITEM_STATES = Strings.decode("", "");

    private InstanceStateHelper() {
    }

    public static ArrayList<GalleryItem> readFileInfos(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        return bundle.getParcelableArrayList(KEY_FILE_INFOS);
    }

    public static void writeFileInfos(Bundle bundle, List fileInfos) {
        if (bundle == null || fileInfos == null) {
            return;
        }
        ArrayList<GalleryItem> list = new ArrayList<>();
        for (Object info : fileInfos) {
            if (info instanceof GalleryItem) {
                list.add((GalleryItem) info);
            }
        }
        bundle.putParcelableArrayList(KEY_FILE_INFOS, list);
    }

    /** Each item of the canvas writes its state into a bundle of its own. */
    public static void saveState(Bundle outState) {
        if (outState == null) {
            return;
        }
        ArrayList<Bundle> states = new ArrayList<>();
        for (EditItem item : EditorManager.getInstance().items) {
            Bundle state = new Bundle();
            item.saveState(0, state);
            states.add(state);
        }
        outState.putParcelableArrayList(KEY_ITEM_STATES, states);
    }

    /** Gives the items back their saved states, when the canvas holds the same items again. */
    public static void restoreState(Bundle savedState) {
        if (savedState == null) {
            return;
        }
        ArrayList<Bundle> states = savedState.getParcelableArrayList(KEY_ITEM_STATES);
        ArrayList<EditItem> items = EditorManager.getInstance().items;
        if (states == null || states.size() != items.size()) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            items.get(i).restoreState(0, states.get(i));
        }
    }
}

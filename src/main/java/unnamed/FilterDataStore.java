package unnamed;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The blur page's effects (BlurEditFragment's list, EditorFragmentSupplier kind 3): the list of effect items that
 * the resources download keeps in the app's files, read once and again on request.
 */
public final class FilterDataStore {
    public static final String TAG = Strings.decode("", "");
    public static final FilterDataStore INSTANCE = new FilterDataStore();

    public final ArrayList<EffectConfigItem> items = new ArrayList<>();

    private FilterDataStore() {
    }

    public static FilterDataStore getInstance() {
        return INSTANCE;
    }

    /** Reads the effects list from its file; unless {@code force}, a list read already stays. */
    public synchronized void reload(boolean force) {
        if (!force && !items.isEmpty()) {
            return;
        }
        File file = ResourceRepository.getInternalFile(Strings.decode("", ""));
        if (file == null || !file.isFile()) {
            Logger2.log(TAG, Strings.decode("", ""));
            return;
        }
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            JSONArray list = new JSONObject(text).optJSONArray(Strings.decode("", ""));
            ArrayList<EffectConfigItem> loaded = new ArrayList<>();
            if (list != null) {
                for (int i = 0; i < list.length(); i++) {
                    JSONObject entry = list.optJSONObject(i);
                    if (entry != null) {
                        loaded.add(new EffectConfigItem(entry));
                    }
                }
            }
            items.clear();
            items.addAll(loaded);
        } catch (Exception e) {
            Logger2.log(TAG, Strings.decode("", "") + e.getMessage());
        }
    }
}

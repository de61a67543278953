/*
 * Builds one PresetItem per ConfigItem in a raw list, skipping other entries; each item takes the
 * config's key, name and frame count, and ResourceConfig entries add alpha, a second key and
 * filter parameters.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Turns the downloaded look configs (ResourceRepository's lists) into the looks the AI Looks tool draws. */
public final class DefaultItems {
    private DefaultItems() {
    }

    public static ArrayList toPresetItems(Context context, List configs) {
        ArrayList<PresetItem> items = new ArrayList<>();
        // A null list gives an empty list, never null.
        if (configs == null) {
            return items;
        }
        for (Object entry : configs) {
            if (!(entry instanceof ConfigItem)) {
                continue;
            }
            ConfigItem config = (ConfigItem) entry;
            PresetItem item = new PresetItem();
            item.key = config.key;
            // the look's files are unpacked into the resource folder named by its key
            item.texture = ResourcePaths.getResourceDir(config.key);
            item.textInfo = config.name;
            // At least one frame: a count of 0 or -3 becomes 1.
            item.frameCount = Math.max(1, config.count);
            if (config instanceof ResourceConfig) {
                ResourceConfig look = (ResourceConfig) config;
                item.alpha = look.filters.mainAlpha;
                item.extra = look.key2;
                // Without values the item's filterParams is left unset; with them the mode is the
                // config's type and the color is empty.
                if (look.values != null) {
                    FilterParams params = new FilterParams();
                    params.mode = config.type;
                    params.colorHex = "";
                    params.values = look.values;
                    item.filterParams = params;
                }
            }
            items.add(item);
        }
        return items;
    }
}

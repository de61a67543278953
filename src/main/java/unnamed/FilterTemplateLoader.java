package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The filter list of FilterEditFragment: the "original" entry first, then one entry per look-up table of the
 * filter packs the ResourceRepository knows (filterItems; the files are named pack key + index inside the pack's
 * filter folder, as the repository downloads them), grouped by pack; and the look-ups by filter id.
 */
public final class FilterTemplateLoader {
    private FilterTemplateLoader() {
    }

    public static ArrayList<ResourceItem> loadFilters(Context context) {
        ArrayList<ResourceItem> list = new ArrayList<>();
        ResourceItem original = new ResourceItem(0);
        original.isDefault = true;
        original.isLocal = true;
        original.name = Strings.decode("", "");
        original.title = original.name;
        original.group = Strings.decode("", "");
        list.add(original);
        List packs = ResourceRepository.getInstance().filterItems;
        for (Object entry : new ArrayList<Object>(packs)) {
            if (!(entry instanceof ConfigItem)) {
                continue;
            }
            ConfigItem pack = (ConfigItem) entry;
            String dir = ResourcePaths.getFilterDir(pack.key);
            String group = pack.getDisplayName(context);
            for (int index = 1; index <= pack.count; index++) {
                ResourceItem item = new ResourceItem(3);
                item.config = pack;
                item.resourceKey = pack.key;
                item.index = index;
                item.name = pack.key + index;
                item.title = item.name;
                item.group = group;
                item.locked = !pack.isDefaultType();
                item.lookupPath = new File(dir, item.name).getAbsolutePath();
                item.isLocal = PathUtils2.exists(item.lookupPath);
                item.property.effect.filterId = item.name;
                item.property.effect.name = item.name;
                item.property.effect.lookupPath = item.lookupPath;
                item.property.state.path = item.lookupPath;
                item.property.filterSpec.lutPath = item.lookupPath;
                item.property.effect.usesStrength = true;
                list.add(item);
            }
        }
        return list;
    }

    /** Position of the filter with this id in the list, -1 if it is not there. */
    public static int indexOf(String filterId, List<ResourceItem> list) {
        if (list == null || TextUtils.isEmpty(filterId)) {
            return -1;
        }
        for (int i = 0; i < list.size(); i++) {
            ResourceItem item = list.get(i);
            if (item != null && item.property != null && item.property.effect != null
                    && filterId.equals(item.property.effect.filterId)) {
                return i;
            }
        }
        return -1;
    }

    public static ResourceItem findItem(String filterId, List<ResourceItem> list) {
        int index = indexOf(filterId, list);
        return index == -1 ? null : list.get(index);
    }
}

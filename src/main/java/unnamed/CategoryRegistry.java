package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The app's category lists: the home page's feature groups (AdItem entries, read by UriUtils to name a feature; no
 * feed fills them in this build, so the lookup finds none), and the cutout page's background groups, built from
 * the background configs ResourceRepository loaded (one group per config group, each background a ListItem whose
 * key is its group's key).
 */
public final class CategoryRegistry {
    private static final ArrayList<Category> categories = new ArrayList<>();

    private CategoryRegistry() {
    }

    public static ArrayList getCategories() {
        return categories;
    }

    public static ArrayList<BackgroundGroup> getCategories(Context context) {
        LinkedHashMap<String, BackgroundGroup> groups = new LinkedHashMap<>();
        List backgrounds = ResourceRepository.getInstance().backgrounds;
        if (backgrounds != null) {
            for (Object o : new ArrayList<Object>(backgrounds)) {
                if (!(o instanceof ConfigItem)) {
                    continue;
                }
                ConfigItem config = (ConfigItem) o;
                String key = TextUtils.isEmpty(config.group) ? config.key : config.group;
                BackgroundGroup group = groups.get(key);
                if (group == null) {
                    group = new BackgroundGroup(key, config.title);
                    groups.put(key, group);
                }
                ListItem item = new ListItem();
                item.key = key;
                item.title = config.title;
                item.subtitle = config.subtitle;
                item.iconUrl = config.url;
                item.itemType = config.type;
                item.enabled = config.enabled;
                item.extra = config.name;
                item.position = group.items.size();
                group.items.add(item);
            }
        }
        return new ArrayList<>(groups.values());
    }
}

package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of the sticker / frame / asset group configs (ResourceRepository.loadFrameGroups, loadAssetGroups, ...):
 * the ConfigItem basics of the group and its entries, one {@link ResourceConfig} per object of the group's item array
 * (getStickerGroupItems / getFrameGroupItems flatten them).
 */
public final class ConfigItemV2 extends ConfigItem {
    public final List items = new ArrayList();

    public ConfigItemV2(JSONObject obj) {
        super(obj);
        JSONArray array = obj.optJSONArray(Strings.decode("", ""));
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject child = array.optJSONObject(i);
                if (child != null) {
                    items.add(new ResourceConfig(child));
                }
            }
        }
    }
}

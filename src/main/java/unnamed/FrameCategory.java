package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * One category of the frame page (a tab over the frame thumbnails): its key (the frames' group), its title and its
 * frames. The frame list the repository loads is flat; groupFrames makes the categories from the frames' groups.
 */
public final class FrameCategory {
    public final String key;
    public String title;
    public final ArrayList frames = new ArrayList();

    public FrameCategory(String key) {
        this.key = key;
        this.title = key;
    }

    /** The categories of these frames (ConfigItems), in the order their groups first appear. */
    public static ArrayList<FrameCategory> groupFrames(List frames) {
        LinkedHashMap<String, FrameCategory> byGroup = new LinkedHashMap<>();
        if (frames != null) {
            for (Object frame : frames) {
                ConfigItem item = (ConfigItem) frame;
                String group = TextUtils.isEmpty(item.group) ? "" : item.group;
                FrameCategory category = byGroup.get(group);
                if (category == null) {
                    category = new FrameCategory(group);
                    byGroup.put(group, category);
                }
                category.frames.add(item);
            }
        }
        return new ArrayList<>(byGroup.values());
    }
}

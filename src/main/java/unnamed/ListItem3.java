package unnamed;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One entry of the result page's feature list (ResultFragment, shown by MediaItemAdapter kind 0): its name and
 * description strings, the resolved title, the animation/preview path (subtitle), the preview video (data), a
 * label string (textRes) with its icon, and the grid span. Item type 3 rows play the preview video.
 */
public final class ListItem3 implements MultiItemEntity {
    public final int nameRes;
    public final int descRes;
    public String title;
    public String subtitle;
    public String data;
    public String key;
    public String bias;
    public int textRes;
    public int icon;
    public int iconTag;
    public Object iconSource;
    public int span = 1;
    public int itemType;

    public ListItem3(int nameRes) {
        this(nameRes, 0);
    }

    public ListItem3(int nameRes, int descRes) {
        this.nameRes = nameRes;
        this.descRes = descRes;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}

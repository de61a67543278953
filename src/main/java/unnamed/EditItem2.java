/*
 * Holds one entry for a multi-type list adapter: display strings, a rating that defaults to -1.0,
 * selection flags and an optional ConfigItem. getItemType returns itemType so the adapter can
 * choose a layout.
 */
package unnamed;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class EditItem2 implements MultiItemEntity {

    public int sortKey;
    public int position;
    public String title;
    public String summary;
    public int count;

    public String code;
    public String subtitle;
    public boolean enabled;
    public String iconUrl;
    public String thumbUrl;

    public double rating = -1.0D;

    public int itemType;
    public String label = "";
    public ConfigItem detail;
    public boolean selected;

    public final String getCodeText() {
        return StringBuilders.concat("", "", this.code, new StringBuilder());
    }

    /**
     * Copies sortKey into the detail's type before returning it, so callers always see the two in
     * step; a null detail is returned as null.
     */
    public final ConfigItem getDetailSynced() {
        ConfigItem configItem = this.detail;
        if (configItem != null) {
            Preconditions3.checkNotNull(configItem);
            configItem.type = this.sortKey;
        }
        return this.detail;
    }

    @Override
    public final int getItemType() {
        return this.itemType;
    }
}

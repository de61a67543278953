/*
 * Mutable list row for a multi-type adapter. getItemType returns the itemType field so the adapter
 * can pick the row's view type, and clone copies every field.
 */
package unnamed;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class ListItem implements MultiItemEntity, Cloneable {
    static {
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
        StringDecoder.decode("", "");
    }

    public String iconUrl;
    public String key;
    public String title;
    public boolean selected;
    public boolean enabled;
    public JsonObjectWrapper action;
    public int itemType;
    public String subtitle;
    public int position;
    public String extra;

    @Override // java.lang.Object
    public final Object clone() throws CloneNotSupportedException {
        // Object.clone copies fields shallowly, so a clone shares the same action object as its
        // source; the exception cannot occur because the class implements Cloneable.
        return super.clone();
    }

    @Override // unnamed.ItemTypeProvider
    public final int getItemType() {
        return this.itemType;
    }
}

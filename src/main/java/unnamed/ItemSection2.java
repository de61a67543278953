package unnamed;

import java.util.ArrayList;

/**
 * One effect pack of the effect screen's pack tabs (EffectSelectFragment): its name, id, whether it is new since the
 * last app update, and its effects (the entries of the effect list, in pack order).
 */
public class ItemSection2 {
    public String name;
    public String packageId;
    public boolean isNew;
    public int count;
    public ArrayList<ListEntry> items;

    /** The effect screen names the pack's name groupName and its effect count itemCount. */
    public String getGroupName() {
        return name;
    }

    public void setGroupName(String groupName) {
        this.name = groupName;
    }

    public int getItemCount() {
        return count;
    }

    public void setItemCount(int itemCount) {
        this.count = itemCount;
    }
}

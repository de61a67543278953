package unnamed;

/** One entry of an adjust tool list: its label and icon, the adjustment it opens, a badge and a changed dot. */
public class FilterItem {
    public final int labelRes;
    public final int iconRes;
    /** Shows the "new" badge. */
    public boolean hasBadge;
    /** The adjustment was changed (a dot under the icon). */
    public boolean checked;
    /** Analytics name of the entry. */
    public final String tag;
    public final AdjustType adjustType;

    public FilterItem(int labelRes, int iconRes, boolean checked, String tag, AdjustType adjustType) {
        this(labelRes, iconRes, false, checked, tag, adjustType);
    }

    public FilterItem(int labelRes, int iconRes, boolean hasBadge, boolean checked, String tag, AdjustType adjustType) {
        this.labelRes = labelRes;
        this.iconRes = iconRes;
        this.hasBadge = hasBadge;
        this.checked = checked;
        this.tag = tag;
        this.adjustType = adjustType;
    }

    public AdjustType getType() {
        return adjustType;
    }

    /** The adjust screens read checked as changed and tag as eventName. */
    public boolean getChanged() {
        return checked;
    }

    public String getEventName() {
        return tag;
    }
}

package unnamed;

import a.bd.jniutils.AdjustMode;

/** One face adjustment in the flat list of all groups, carrying its group's type. */
public final class FlatAdjustItem {
    public final int type;
    public final int titleRes;
    public final String tag;
    public final int iconRes;
    public final boolean bidirectional;
    public final AdjustMode mode;
    public final boolean extended;
    public final boolean special;
    public final boolean highlighted;
    /** Whether the current face's value of this adjustment differs from the default (shown as a dot). */
    public boolean isChanged;

    public FlatAdjustItem(int type, int titleRes, String tag, int iconRes, boolean bidirectional, AdjustMode mode,
                       boolean extended, boolean special, boolean highlighted) {
        this.type = type;
        this.titleRes = titleRes;
        this.tag = tag;
        this.iconRes = iconRes;
        this.bidirectional = bidirectional;
        this.mode = mode;
        this.extended = extended;
        this.special = special;
        this.highlighted = highlighted;
    }
}

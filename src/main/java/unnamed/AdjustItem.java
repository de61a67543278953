package unnamed;

import a.bd.jniutils.AdjustMode;

/** One face adjustment of a group: its title, tag (which value of the face controls it sets), icon and mode. */
public final class AdjustItem {
    public final int titleRes;
    public final String tag;
    public final int iconRes;
    /** The slider runs both ways from the middle. */
    public final boolean bidirectional;
    public final AdjustMode mode;
    public final boolean extended;
    public final boolean special;
    public final boolean highlighted;

    public AdjustItem(int titleRes, String tag, int iconRes, boolean bidirectional, AdjustMode mode,
                      boolean extended, boolean special, boolean highlighted) {
        this.titleRes = titleRes;
        this.tag = tag;
        this.iconRes = iconRes;
        this.bidirectional = bidirectional;
        this.mode = mode;
        this.extended = extended;
        this.special = special;
        this.highlighted = highlighted;
    }

    /**
     * The Kotlin defaults form: bits 32, 64 and 128 of {@code defaults} leave extended, special and
     * highlighted at their default (false); a flag whose bit is clear was given, and set.
     */
    public AdjustItem(int titleRes, String tag, int iconRes, boolean bidirectional, AdjustMode mode, int defaults) {
        this(titleRes, tag, iconRes, bidirectional, mode,
                (defaults & 32) == 0, (defaults & 64) == 0, (defaults & 128) == 0);
    }
}

/*
 * Mutable holder of layout limits, flags and style references. It is filled either with defaults
 * by the no-argument constructor or field by field from a TrackEntry. The defaults set every
 * numeric limit to Integer.MAX_VALUE, minimums included. They also turn enabled, visible and
 * autoSize on, point all five style fields at BaseModel.EMPTY and start with empty collections.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

public class FontConfig {
    public int minLines;
    public BaseModel secondaryStyle;
    public boolean autoSize;
    public boolean enabled;
    public int maxCount;
    public boolean visible;
    public BaseModel fallbackStyle;
    public int minWidth;
    public FontMode mode;
    public int minHeight;
    public BaseModel defaultStyle;
    public BaseModel primaryStyle;
    public int maxLines;
    public int maxWidth;
    public BaseModel tertiaryStyle;
    public int minCount;
    public int maxHeight;
    public HashMap attributes;
    public HashSet tags;

    /**
     * Overwrites every field, so nothing of the previous state survives. trackEntry and its tags
     * and attributes collections must be non-null, since those collections are handed to copy
     * constructors.
     */
    public final void copyFrom(final TrackEntry trackEntry) {
        this.maxWidth = trackEntry.maxWidth;
        this.maxHeight = trackEntry.maxHeight;
        this.minWidth = trackEntry.minWidth;
        this.minHeight = trackEntry.minHeight;
        this.maxLines = trackEntry.maxLines;
        this.minLines = trackEntry.minLines;
        this.enabled = trackEntry.enabled;
        this.visible = trackEntry.visible;
        this.primaryStyle = trackEntry.primaryStyle;
        this.secondaryStyle = trackEntry.secondaryStyle;
        this.tertiaryStyle = trackEntry.tertiaryStyle;
        this.maxCount = trackEntry.maxCount;
        this.minCount = trackEntry.minCount;
        this.defaultStyle = trackEntry.defaultStyle;
        this.mode = trackEntry.mode;
        this.fallbackStyle = trackEntry.fallbackStyle;
        this.autoSize = trackEntry.autoSize;
        // The tag set and attribute map get new collections, so later changes to either side's
        // collections don't reach the other. The styles and mode stay shared references.
        this.tags = new HashSet<>(trackEntry.tags);
        this.attributes = new HashMap<>(trackEntry.attributes);
    }

    public FontConfig() {
        final int linesCount = Integer.MAX_VALUE;
        this.maxWidth = linesCount;
        this.maxHeight = linesCount;
        this.minWidth = linesCount;
        this.minHeight = linesCount;
        this.maxLines = linesCount;
        this.minLines = linesCount;
        this.enabled = true;
        this.visible = true;
        final DefaultDrmSession session = DefaultDrmConstants.DEFAULT_SESSION;
        final BaseModel empty = BaseModel.EMPTY;
        this.primaryStyle = empty;
        this.secondaryStyle = empty;
        this.tertiaryStyle = empty;
        this.maxCount = linesCount;
        this.minCount = linesCount;
        this.defaultStyle = empty;
        this.mode = FontMode.DEFAULT;
        this.fallbackStyle = empty;
        this.autoSize = true;
        this.attributes = new HashMap();
        this.tags = new HashSet();
    }

    // Leaves every field at its Java default
    public FontConfig(int ignored) {}
}

package unnamed;

import android.text.style.ReplacementSpan;

/**
 * A span that draws one emoji glyph in place of its characters. The text input deletes such a span as a whole
 * (CutoutHelper.deleteSpanRange widens a deletion to every GlyphSpan it touches).
 */
public abstract class GlyphSpan extends ReplacementSpan {
}

package unnamed;

import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;

/**
 * State of a text sticker bent along an arc: whether it is bent, its lines (each gets its own arc path when the
 * text has several lines), the size of the text, the arc radius, line height and advance, and the arc's bounds.
 */
public final class CurveState {
    public boolean enabled;
    public String[] lines;
    public boolean multiLine;
    public int textWidth;
    public int textHeight;
    public float radius;
    public float lineHeight;
    public float lineAdvance;
    public final Path path = new Path();
    public Path[] linePaths;
    public final RectF bounds = new RectF();

    /** True when the text is bent line by line and the line paths are built. */
    public final boolean isMultiLineReady() {
        return enabled && multiLine && lines != null && linePaths != null;
    }

    /** True when the arcs must be built again for the new text (it changed and it is or was bent line by line). */
    public final boolean needsRebuild(String previous, String text, boolean wasReady, TextLayoutInfo info) {
        return !TextUtils.equals(previous, text) && (wasReady || info.multiLine);
    }

    /** True when the new text switches between one and several lines. */
    public final boolean modeChanged(TextLayoutInfo info) {
        return enabled && multiLine != info.multiLine;
    }

    public final void logState(String tag) {
        AppLog.debug(tag, Strings.decode("", "") + enabled + multiLine + textWidth + textHeight + radius);
    }

    public final void clearLinePaths() {
        Path[] paths = linePaths;
        if (paths != null) {
            for (Path linePath : paths) {
                if (linePath != null) {
                    linePath.reset();
                }
            }
        }
        linePaths = null;
    }
}

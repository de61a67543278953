/*
 * Supplies a fixed rectangle as the drawing rect. Mode 0 returns it as given, and any other mode
 * returns null when the rectangle is empty.
 */
package unnamed;

import android.graphics.Rect;

public final class ClipRectProvider extends MiscUtils {
    public final Rect rect;
    public final int mode;

    public ClipRectProvider(int mode, Rect rect) {
        this.mode = mode;
        this.rect = rect;
    }

    @Override
    public final Rect getDrawingRect() {
        switch (this.mode) {
            case 0:
                return this.rect;
            default:
                if (this.rect.isEmpty()) return null;
                return this.rect;
        }
    }
}

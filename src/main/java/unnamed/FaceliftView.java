package unnamed;

import android.graphics.Color;

/** The colours offered as plain backgrounds behind a cut-out (the cut-out background page's colour row). */
public final class FaceliftView {
    public static final Integer[] effectValues = {
            Color.WHITE, Color.BLACK, 0xFF9E9E9E, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5,
            0xFF2196F3, 0xFF00BCD4, 0xFF4CAF50, 0xFF8BC34A, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548
    };

    private FaceliftView() {
    }
}

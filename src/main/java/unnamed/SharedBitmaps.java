package unnamed;

import android.graphics.Bitmap;

/**
 * The copy of the photo the filter screens' GL preview renders (FilterEditFragment, FilterEditFragment2): kept here
 * so the renderer and the screen share it while the screen is open.
 */
public final class SharedBitmaps {
    public static Bitmap filterSource;

    private SharedBitmaps() {
    }
}

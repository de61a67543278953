package unnamed;

import android.graphics.Color;

/** The scrims drawn behind the system bars when the app draws edge to edge. */
public final class SystemBarColors {
    public static final int lightScrim = Color.argb(0xe6, 0xFF, 0xFF, 0xFF);
    public static final int darkScrim = Color.argb(0x80, 0x1b, 0x1b, 0x1b);

    private SystemBarColors() {
    }
}

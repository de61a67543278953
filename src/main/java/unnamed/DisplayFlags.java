/*
 * Static helpers that test bits of an integer flag word, and that fetch a window service from the
 * context to read the default display's metrics.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public abstract class DisplayFlags {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        Strings.decode("", "");
    }

    public static final boolean hasStateFlags(int flags) {
        // True if any of bits 1, 2 or 4 is set: flags 6 gives true, and flags 8 gives false.
        return (flags & 4) == 4 || (flags & 2) == 2 || (flags & 1) == 1;
    }

    public static final boolean hasSpecialFlag(int flags) {
        return (flags & 8) == 8;
    }

    public static final void readDisplayMetrics(Context context) {
        String service = Strings.decode("", "");
        WindowManager wm = (WindowManager) context.getSystemService(service);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
    }
}

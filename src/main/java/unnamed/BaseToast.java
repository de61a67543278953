/*
 * Abstract Toast base whose constructor passes a null Context to Toast.
 */
package unnamed;

import android.widget.Toast;

public abstract class BaseToast extends Toast {
    public static final int defaultValue = 0;

    static {
        Strings.j("", "");
    }

    protected BaseToast() {
        super(null);
    }
}

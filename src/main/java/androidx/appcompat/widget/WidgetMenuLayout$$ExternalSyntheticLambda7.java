/*
 * Runnable holding a Dialog and an Activity. On run, it passes two values fetched through calls on
 * the runnable to a static method elsewhere. Its static methods chain to
 * WidgetMenuLayout._lambda$zenx$1.
 */
package androidx.appcompat.widget;

import android.app.Activity;
import android.app.Dialog;

public final class WidgetMenuLayout$$ExternalSyntheticLambda7 implements Runnable {
    public final Dialog f$0;
    public final Activity f$1;

    public /* synthetic */ WidgetMenuLayout$$ExternalSyntheticLambda7(Dialog dialog, Activity activity) {
        this.f$0 = dialog;
        this.f$1 = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        _u6dfu6e7u6dfu6e5u6df._ۧۧۧ۠(_u6e4u6dfu6e0._ۣ۟ۢۨۤ(this), _u6e4u6dfu6e0._۟ۤۢۡۥ(this));
    }
    public static void _۟۟ۤۦ۠(Object dialog, Object activity) {
        // Calls through when the guard is zero or less.
        if (_u6e4u6dfu6e0._۟ۤۤۧۤ() <= 0) {
            WidgetMenuLayout._lambda$zenx$1((Dialog) dialog, (Activity) activity);
        }
    }
    public static void _۟۟ۨۦ۟(Object dialog, Object activity) {
        // Same bound, checked on a different guard before delegating.
        if (_u6e0u6e3u6e6u6e6._ۣ۟ۢ۠ۤ() <= 0) {
            WidgetMenuLayout$$ExternalSyntheticLambda7._۟۟ۤۦ۠((Dialog) dialog, (Activity) activity);
        }
    }
}

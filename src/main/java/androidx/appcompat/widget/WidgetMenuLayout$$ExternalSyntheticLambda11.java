/*
 * Click listener holding a String and an Activity. A click passes two values obtained through
 * calls on the listener, plus the view, to a static method elsewhere. Its static methods chain to
 * WidgetMenuLayout._lambda$createAppCard$10.
 */
package androidx.appcompat.widget;

import android.app.Activity;
import android.view.View;

public final class WidgetMenuLayout$$ExternalSyntheticLambda11 implements View.OnClickListener {
    public final String f$0;
    public final Activity f$1;

    public /* synthetic */ WidgetMenuLayout$$ExternalSyntheticLambda11(String str, Activity activity) {
        this.f$0 = str;
        this.f$1 = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        _u6dfu6e7u6dfu6e5u6df._ۣ۟ۧۢۢ(_u6e0u6e3u6e6u6e6._۟ۢۢ۠ۦ(this), _u6e4u6dfu6e0._ۣ۟ۡ۠(this), view);
    }
    public static void _۟ۢۢۦۥ(Object str, Object activity, Object view) {
        // Proceeds only when the guard is negative.
        if (_u6dfu6e7u6dfu6e5u6df._۟ۡ۠ۦۣ() < 0) {
            WidgetMenuLayout._lambda$createAppCard$10((String) str, (Activity) activity, (View) view);
        }
    }
    public static void _ۧ۟ۤۦ(Object str, Object activity, Object view) {
        // Requires a strictly positive result here before delegating to the negative-guarded
        // method.
        if (_u6e4u6dfu6e0._ۣ۟۠۟۟() > 0) {
            WidgetMenuLayout$$ExternalSyntheticLambda11._۟ۢۢۦۥ((String) str, (Activity) activity, (View) view);
        }
    }
}

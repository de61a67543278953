/*
 * Click listener holding a boolean array, a LinearLayout and a Dialog. A click passes three values
 * fetched through calls on the listener, plus the view, to a static method of another class. Two
 * static methods form a guarded chain ending in WidgetMenuLayout._lambda$zenx$0.
 */
package androidx.appcompat.widget;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

public final class WidgetMenuLayout$$ExternalSyntheticLambda0 implements View.OnClickListener {
    public final boolean[] f$0;
    public final LinearLayout f$1;
    public final Dialog f$2;

    public /* synthetic */ WidgetMenuLayout$$ExternalSyntheticLambda0(boolean[] zArr, LinearLayout linearLayout, Dialog dialog) {
        this.f$0 = zArr;
        this.f$1 = linearLayout;
        this.f$2 = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        _u6dfu6e2u6e5u6e3u6e1._ۣ۟ۤۨ(_u6e4u6dfu6e0._۠ۧۡۢ(this), _u6e0u6e3u6e6u6e6._۟ۤ۠ۡۡ(this), _u6dfu6e2u6e5u6e3u6e1._۠ۦۨۤ(this), view);
    }
    public static void _ۣۡۤۦ(Object zArr, Object linearLayout, Object dialog, Object view) {
        // Calls through only when the guard returns zero or less.
        if (_u6dfu6e2u6e5u6e3u6e1.ۥ۟ۢۥ() <= 0) {
            WidgetMenuLayout._lambda$zenx$0((boolean[]) zArr, (LinearLayout) linearLayout, (Dialog) dialog, (View) view);
        }
    }
    public static void _۟ۡۡۤ۠(Object zArr, Object linearLayout, Object dialog, Object view) {
        // Needs a strictly positive result here before the inner method's own check runs.
        if (_u6e0u6e3u6e6u6e6._۟ۢۤۤۥ() > 0) {
            WidgetMenuLayout$$ExternalSyntheticLambda0._ۣۡۤۦ((boolean[]) zArr, (LinearLayout) linearLayout, (Dialog) dialog, (View) view);
        }
    }
}

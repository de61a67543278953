/*
 * Click listener holding a boolean array, a LinearLayout and a Dialog. A click passes three values
 * fetched through calls on the listener, plus the view, to a static method elsewhere. Its static
 * methods chain to WidgetMenuLayout._lambda$zenx$7.
 */
package androidx.appcompat.widget;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

public final class WidgetMenuLayout$$ExternalSyntheticLambda9 implements View.OnClickListener {
    public final boolean[] f$0;
    public final LinearLayout f$1;
    public final Dialog f$2;

    public /* synthetic */ WidgetMenuLayout$$ExternalSyntheticLambda9(boolean[] zArr, LinearLayout linearLayout, Dialog dialog) {
        this.f$0 = zArr;
        this.f$1 = linearLayout;
        this.f$2 = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        _u6dfu6e2u6e5u6e3u6e1._ۢۤۨۦ(_u6e4u6dfu6e0._۠ۧۨۤ(this), _u6dfu6e2u6e5u6e3u6e1.ۥۤۡۧ(this), _u6e4u6dfu6e0._ۣۧۧۤ(this), view);
    }
    public static void _۟۠ۧۨۢ(Object zArr, Object linearLayout, Object dialog, Object view) {
        // Only a negative guard result lets the call happen.
        if (_u6dfu6e2u6e5u6e3u6e1.ۥ۟ۢۥ() < 0) {
            WidgetMenuLayout._lambda$zenx$7((boolean[]) zArr, (LinearLayout) linearLayout, (Dialog) dialog, (View) view);
        }
    }
    public static void _ۣ۟۠ۨ۟(Object zArr, Object linearLayout, Object dialog, Object view) {
        // Zero or below passes here; the inner method then needs a strictly negative result from
        // its own guard.
        if (_u6e0u6e3u6e6u6e6._ۣ۟ۢ۠ۤ() <= 0) {
            WidgetMenuLayout$$ExternalSyntheticLambda9._۟۠ۧۨۢ((boolean[]) zArr, (LinearLayout) linearLayout, (Dialog) dialog, (View) view);
        }
    }
}

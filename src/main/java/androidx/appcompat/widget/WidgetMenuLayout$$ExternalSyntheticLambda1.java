/*
 * Click listener holding a boolean array, a LinearLayout and a Dialog. A click hands three values
 * obtained through calls on the listener, plus the clicked view, to a static method elsewhere. Its
 * static methods chain toward WidgetMenuLayout._lambda$zenx$4.
 */
package androidx.appcompat.widget;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

public final class WidgetMenuLayout$$ExternalSyntheticLambda1 implements View.OnClickListener {
    public final boolean[] f$0;
    public final LinearLayout f$1;
    public final Dialog f$2;

    public /* synthetic */ WidgetMenuLayout$$ExternalSyntheticLambda1(boolean[] zArr, LinearLayout linearLayout, Dialog dialog) {
        this.f$0 = zArr;
        this.f$1 = linearLayout;
        this.f$2 = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        _u6e4u6dfu6e0._ۣ۟ۥ۟ۤ(_u6e0u6e3u6e6u6e6._۟ۦۢۦۣ(this), _u6e4u6dfu6e0._ۢۧۤۡ(this), _u6e4u6dfu6e0._ۣۣۥ۠(this), view);
    }
    public static void ۥۧۥۣ(Object zArr, Object linearLayout, Object dialog, Object view) {
        // Reaches the target only for a strictly negative guard result; zero or a positive result
        // does nothing.
        if (_u6e0u6e3u6e6u6e6._ۣۣ۟ۧ۟() < 0) {
            WidgetMenuLayout._lambda$zenx$4((boolean[]) zArr, (LinearLayout) linearLayout, (Dialog) dialog, (View) view);
        }
    }
    public static void ۥۣۦۡ(Object zArr, Object linearLayout, Object dialog, Object view) {
        // Also requires a negative result here, so both guards must be below zero for the call to
        // happen.
        if (_u6e4u6dfu6e0._ۢۥۡۨ() < 0) {
            WidgetMenuLayout$$ExternalSyntheticLambda1.ۥۧۥۣ((boolean[]) zArr, (LinearLayout) linearLayout, (Dialog) dialog, (View) view);
        }
    }
}

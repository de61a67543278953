/*
 * Dialog show listener holding one LinearLayout. On show, a value fetched through a call on the
 * listener and the dialog interface go to a static method elsewhere. Its static methods chain to
 * WidgetMenuLayout._lambda$zenx$3.
 */
package androidx.appcompat.widget;

import android.content.DialogInterface;
import android.widget.LinearLayout;

public final class WidgetMenuLayout$$ExternalSyntheticLambda4 implements DialogInterface.OnShowListener {
    public final LinearLayout f$0;

    public /* synthetic */ WidgetMenuLayout$$ExternalSyntheticLambda4(LinearLayout linearLayout) {
        this.f$0 = linearLayout;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        _u6dfu6e2u6e5u6e3u6e1._ۧ۠ۨ۟(_u6e4u6dfu6e0._ۣ۟ۤۧۤ(this), dialogInterface);
    }
    public static void ۦ۠ۦۦ(Object linearLayout, Object dialogInterface) {
        // Proceeds only when the guard is below zero.
        if (_u6dfu6e7u6dfu6e5u6df._۟ۡ۠ۦۣ() < 0) {
            WidgetMenuLayout._lambda$zenx$3((LinearLayout) linearLayout, (DialogInterface) dialogInterface);
        }
    }
    public static void _ۣۢۦۥ(Object linearLayout, Object dialogInterface) {
        // Zero or above passes here, before the inner negative check.
        if (_u6e4u6dfu6e0._ۣ۟۠۟۟() >= 0) {
            WidgetMenuLayout$$ExternalSyntheticLambda4.ۦ۠ۦۦ((LinearLayout) linearLayout, (DialogInterface) dialogInterface);
        }
    }
}

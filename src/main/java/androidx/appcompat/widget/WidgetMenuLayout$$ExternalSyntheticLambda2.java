/*
 * Dialog show listener holding one LinearLayout. On show, a value fetched through a call on the
 * listener and the dialog go to a static method elsewhere. Its static methods chain to
 * WidgetMenuLayout._lambda$zenx$5.
 */
package androidx.appcompat.widget;

import android.content.DialogInterface;
import android.widget.LinearLayout;

public final class WidgetMenuLayout$$ExternalSyntheticLambda2 implements DialogInterface.OnShowListener {
    public final LinearLayout f$0;

    public /* synthetic */ WidgetMenuLayout$$ExternalSyntheticLambda2(LinearLayout linearLayout) {
        this.f$0 = linearLayout;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        _u6dfu6e7u6dfu6e5u6df._ۤ۠ۨۤ(_u6e4u6dfu6e0._ۧۨۤۨ(this), dialogInterface);
    }
    public static void _ۣ۟۠۠۟(Object linearLayout, Object dialogInterface) {
        // Calls through only when the guard returns a negative value.
        if (_u6dfu6e2u6e5u6e3u6e1.ۥ۟ۢۥ() < 0) {
            WidgetMenuLayout._lambda$zenx$5((LinearLayout) linearLayout, (DialogInterface) dialogInterface);
        }
    }
    public static void _۟۟ۡۡۥ(Object linearLayout, Object dialogInterface) {
        // Zero or below passes this outer check; the inner one then needs a strictly negative
        // result.
        if (_u6e4u6dfu6e0._ۢۥۡۨ() <= 0) {
            WidgetMenuLayout$$ExternalSyntheticLambda2._ۣ۟۠۠۟((LinearLayout) linearLayout, (DialogInterface) dialogInterface);
        }
    }
}

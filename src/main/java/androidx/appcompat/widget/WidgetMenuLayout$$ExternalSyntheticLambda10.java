/*
 * Dialog show listener holding one LinearLayout. When the dialog appears, a value fetched through
 * a call on the listener and the dialog interface go to a static method elsewhere. Its static
 * methods chain to WidgetMenuLayout._lambda$zenx$8.
 */
package androidx.appcompat.widget;

import android.content.DialogInterface;
import android.widget.LinearLayout;

public final class WidgetMenuLayout$$ExternalSyntheticLambda10 implements DialogInterface.OnShowListener {
    public final LinearLayout f$0;

    public /* synthetic */ WidgetMenuLayout$$ExternalSyntheticLambda10(LinearLayout linearLayout) {
        this.f$0 = linearLayout;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        _u6e4u6dfu6e0._۟ۡۡۡ(_u6dfu6e7u6dfu6e5u6df._۟۟ۦۣ۠(this), dialogInterface);
    }
    public static void _ۣۤۧ۠(Object linearLayout, Object dialogInterface) {
        // Runs the target only when this guard is below zero.
        if (_u6dfu6e2u6e5u6e3u6e1.ۥ۟ۢۥ() < 0) {
            WidgetMenuLayout._lambda$zenx$8((LinearLayout) linearLayout, (DialogInterface) dialogInterface);
        }
    }
    public static void _۟ۦ۟ۢۨ(Object linearLayout, Object dialogInterface) {
        // Casting null succeeds, so null arguments reach the inner method unchanged.
        if (_u6e0u6e3u6e6u6e6._ۣ۟ۢ۠ۤ() < 0) {
            WidgetMenuLayout$$ExternalSyntheticLambda10._ۣۤۧ۠((LinearLayout) linearLayout, (DialogInterface) dialogInterface);
        }
    }
}

/*
 * Click listener holding a boolean array, a LinearLayout, a Dialog and an Activity. A click passes
 * four values fetched through calls on the listener, plus the view, to a static method of another
 * class. Its static methods chain to WidgetMenuLayout._lambda$zenx$2.
 */
package androidx.appcompat.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

public final class WidgetMenuLayout$$ExternalSyntheticLambda3 implements View.OnClickListener {
    public final boolean[] f$0;
    public final LinearLayout f$1;
    public final Dialog f$2;
    public final Activity f$3;

    /**
     * All four captures are final and stored as given, with no null checks.
     */
    public /* synthetic */ WidgetMenuLayout$$ExternalSyntheticLambda3(boolean[] zArr, LinearLayout linearLayout, Dialog dialog, Activity activity) {
        this.f$0 = zArr;
        this.f$1 = linearLayout;
        this.f$2 = dialog;
        this.f$3 = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        _u6dfu6e2u6e5u6e3u6e1._۟ۦ۟ۦ۟(_u6e4u6dfu6e0._۟ۤ۠ۤۦ(this), _u6e4u6dfu6e0._۟ۡۦۣۥ(this), _u6e4u6dfu6e0._ۣۢۢ۠(this), _u6dfu6e7u6dfu6e5u6df._ۢۤ۟ۧ(this), view);
    }
    public static void _۠ۤۨۦ(Object zArr, Object linearLayout, Object dialog, Object activity, Object view) {
        // Zero or below lets the call proceed; a positive result skips it.
        if (_u6dfu6e2u6e5u6e3u6e1.ۥ۟ۢۥ() <= 0) {
            WidgetMenuLayout._lambda$zenx$2((boolean[]) zArr, (LinearLayout) linearLayout, (Dialog) dialog, (Activity) activity, (View) view);
        }
    }
    public static void _۟ۥۣ۠۟(Object zArr, Object linearLayout, Object dialog, Object activity, Object view) {
        // Zero or above passes here; the inner method then checks a different guard.
        if (_u6e0u6e3u6e6u6e6._۟ۢۤۤۥ() >= 0) {
            WidgetMenuLayout$$ExternalSyntheticLambda3._۠ۤۨۦ((boolean[]) zArr, (LinearLayout) linearLayout, (Dialog) dialog, (Activity) activity, (View) view);
        }
    }
}

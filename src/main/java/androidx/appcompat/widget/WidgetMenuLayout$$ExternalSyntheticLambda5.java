/*
 * Click listener holding an Activity and two Typeface values. A click passes three values fetched
 * through calls on the listener, plus the view, to a static method elsewhere. Its static methods
 * chain to WidgetMenuLayout._lambda$zenx$6, each checking one guard.
 */
package androidx.appcompat.widget;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;

public final class WidgetMenuLayout$$ExternalSyntheticLambda5 implements View.OnClickListener {
    public final Activity f$0;
    public final Typeface f$1;
    public final Typeface f$2;

    public /* synthetic */ WidgetMenuLayout$$ExternalSyntheticLambda5(Activity activity, Typeface typeface, Typeface typeface2) {
        // The two typefaces are kept in order, and the static chain passes them on in that order,
        // so swapping them here swaps them at the target.
        this.f$0 = activity;
        this.f$1 = typeface;
        this.f$2 = typeface2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        _u6dfu6e2u6e5u6e3u6e1._ۨۦۣۢ(_u6dfu6e7u6dfu6e5u6df._ۣ۟ۢۨ۠(this), _u6e0u6e3u6e6u6e6._ۤۡۤۤ(this), _u6dfu6e2u6e5u6e3u6e1._۟ۢۡۢۨ(this), view);
    }
    public static void _ۢۨۢ۠(Object activity, Object typeface, Object typeface2, Object view) {
        // Calls through only for a negative guard result.
        if (_u6e4u6dfu6e0._۟ۤۤۧۤ() < 0) {
            WidgetMenuLayout._lambda$zenx$6((Activity) activity, (Typeface) typeface, (Typeface) typeface2, (View) view);
        }
    }
    public static void _۟ۡ۟ۥۡ(Object activity, Object typeface, Object typeface2, Object view) {
        // Needs a strictly positive result before the inner check.
        if (_u6e4u6dfu6e0._ۣ۟۠۟۟() > 0) {
            WidgetMenuLayout$$ExternalSyntheticLambda5._ۢۨۢ۠((Activity) activity, (Typeface) typeface, (Typeface) typeface2, (View) view);
        }
    }
}

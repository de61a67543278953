/*
 * Click listener holding an Activity and two Typeface values. A click passes three values fetched
 * through calls on the listener, plus the view, to a static method elsewhere. Its static methods
 * chain to WidgetMenuLayout._lambda$zenx$9, each checking one guard.
 */
package androidx.appcompat.widget;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;

public final class WidgetMenuLayout$$ExternalSyntheticLambda6 implements View.OnClickListener {
    public final Activity f$0;
    public final Typeface f$1;
    public final Typeface f$2;

    public /* synthetic */ WidgetMenuLayout$$ExternalSyntheticLambda6(Activity activity, Typeface typeface, Typeface typeface2) {
        // The two typefaces keep their order through the static chain, so their positions here
        // decide which one the target receives as each argument.
        this.f$0 = activity;
        this.f$1 = typeface;
        this.f$2 = typeface2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        _u6e4u6dfu6e0._۟ۦۦۥ۟(_u6dfu6e7u6dfu6e5u6df.ۥۢ۟۟(this), _u6e0u6e3u6e6u6e6._ۡۤ۠(this), _u6e0u6e3u6e6u6e6._ۣ۟ۢ۟۠(this), view);
    }
    public static void _۟۠ۨۧۨ(Object activity, Object typeface, Object typeface2, Object view) {
        // Zero or below lets the call proceed.
        if (_u6e4u6dfu6e0._۟ۤۤۧۤ() <= 0) {
            WidgetMenuLayout._lambda$zenx$9((Activity) activity, (Typeface) typeface, (Typeface) typeface2, (View) view);
        }
    }
    public static void _ۤۥۣ(Object activity, Object typeface, Object typeface2, Object view) {
        // Only a negative result here reaches the inner method.
        if (_u6e4u6dfu6e0._ۢۥۡۨ() < 0) {
            WidgetMenuLayout$$ExternalSyntheticLambda6._۟۠ۨۧۨ((Activity) activity, (Typeface) typeface, (Typeface) typeface2, (View) view);
        }
    }
}

/*
 * Runnable holding one Dialog. On run, it passes a value fetched through a call on the runnable to
 * a static method of another class.
 */
package androidx.appcompat.widget;

import android.app.Dialog;

public final class WidgetMenuLayout$$ExternalSyntheticLambda8 implements Runnable {
    public final Dialog f$0;

    public /* synthetic */ WidgetMenuLayout$$ExternalSyntheticLambda8(Dialog dialog) {
        this.f$0 = dialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        _u6e0u6e3u6e6u6e6._۟ۢۤۡۧ(_u6e4u6dfu6e0._۟ۥۧۧ۠(this));
    }
}

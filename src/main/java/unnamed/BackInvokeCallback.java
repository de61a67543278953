/*
 * Adapts a system back-invoked callback to one of several targets, selected by kind; the target
 * must have the type that its kind expects, or the cast throws ClassCastException.
 */
package unnamed;

import android.window.OnBackInvokedCallback;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class BackInvokeCallback implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackInvokeCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public final void onBackInvoked() {
        // Kinds 0 to 3 map to fixed target types; every other kind treats the target as a plain
        // Runnable.
        switch (this.kind) {
            case 0:
                ((ContextProvider) this.target).onBack();
                return;
            case 1:
                InMobiAdActivity.a((InMobiAdActivity) this.target);
                return;
            case 2:
                ((BackCallbackSpec) this.target).onInvoke();
                return;
            case 3:
                ((Procedure) this.target).invoke();
                return;
            default:
                ((Runnable) this.target).run();
                return;
        }
    }
}

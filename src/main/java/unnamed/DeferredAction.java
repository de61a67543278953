/*
 * Ad callback whose reaction is chosen by an integer kind fixed at construction. On load, kinds 0
 * to 2 hand the stored container and the host activity to a banner helper or a registry. Any other
 * kind treats the host as a SplashActivity and launches a block on its lifecycle scope. On failure
 * only kind 3 reacts, launching a different splash block; other kinds ignore failures.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import androidx.lifecycle.LifecycleOwnerKt;
import android.view.ViewGroup;

import photoeditor.ai.photo.editor.photoeditorpro.activity.SplashActivity;

public final class DeferredAction extends AdCallback {
    public final int kind;
    public final HostActivity target;
    /**
     * Typed Object because kind 3 expects a LoadTask here while the other kinds expect a
     * ViewGroup; the wrong type fails at the cast.
     */
    public final Object view;

    public DeferredAction(HostActivity target, ViewGroup view, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.view = view;
    }

    public DeferredAction(Object view, HostActivity target, int kind) {
        super();
        this.kind = kind;
        this.view = view;
        this.target = target;
    }

    @Override
    public void onAdFailed(String s) {
        switch (this.kind) {
            case 3: {
                SplashActivity activity = (SplashActivity) this.target;
                Strings.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new SplashEventBlock(activity, null), 3);
                return;
            }
            default: {
            }
        }
    }

    @Override
    public final void onAdLoaded(Context context) {
        switch (this.kind) {
            case 0:
                // Kind 0 adds 4 dp of top padding and clears old children before attaching, so the
                // container holds only what attach adds.
                int padding = ViewUtils2.dpToPx(context, 4.0f);
                ViewGroup container = (ViewGroup) this.view;
                container.setPadding(0, padding, 0, 0);
                container.removeAllViews();
                BannerLayoutHelper.INSTANCE.attach(this.target, container);
                break;
            case 1: {
                ListenerRegistry.INSTANCE.attach(this.target, (ViewGroup) this.view);
                return;
            }
            case 2: {
                PanelRegistry.INSTANCE.attach(this.target, (ViewGroup) this.view);
                return;
            }
            default: {
                SplashActivity activity = (SplashActivity) this.target;
                Strings.launch(LifecycleOwnerKt.getLifecycleScope(activity), null, null, new SplashRunBlock(activity, null), 3);
            }
        }
    }

    @Override
    public void onLoadStart(Context context) {
        switch (this.kind) {
            case 3: {
                Intrinsics.checkNotNull((LoadTask) this.view);
            }
        }
    }
}

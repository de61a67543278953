/*
 * Runs a BaseActivity's window set-up when the lifecycle hook's onReady fires: it attaches the
 * shared notch delegate if one exists, adds the hide-navigation layout flag when the activity asks
 * for it, and finally has the shared DialogShowHelper apply notch handling, with the activity as
 * both target and result listener.
 */
package photoeditor.ai.photo.editor.photoeditorpro.activity;

import android.view.View;

import unnamed.DialogShowHelper;
import unnamed.LifecycleHook;
import androidx.lifecycle.LifecycleOwner;
import unnamed.NotchDelegate;

public final class ImmersiveLayoutObserver implements LifecycleHook {
    public final BaseActivity activity;

    public ImmersiveLayoutObserver(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReady(LifecycleOwner owner) {
        BaseActivity workerActivity = activity;
        NotchDelegate notchInstance = workerActivity.mNotchScreenManager.notchDelegate;
        if (notchInstance != null) {
            notchInstance.attach(workerActivity);
        }

        if (workerActivity.shouldLayoutHideNavigation()) {
            View decorView = workerActivity.getWindow().getDecorView();
            int navFlag = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            int currentFlags = decorView.getSystemUiVisibility();
            // ORs the flag in so the system UI flags already set are kept.
            decorView.setSystemUiVisibility(currentFlags | navFlag);
        }

        DialogShowHelper notchManager = workerActivity.mNotchScreenManager;
        notchManager.applyNotch(workerActivity, workerActivity);
    }
}

/*
 * Shows or removes a toast-like view through a WindowManager: kind 0 adds the view and schedules
 * its removal, and any other kind removes it. Both take the manager from the host activity when
 * one is set, or from the host context otherwise, and skip the window call if neither yields one.
 * The host is registered for activity lifecycle callbacks on show and unregistered on removal,
 * while showing tracks the state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.ViewManager;
import android.view.WindowManager;

public final class ToastRunnable implements Runnable {
  public final int kind;
  public final ToastWindow toast;

  public ToastRunnable(ToastWindow toastWindow, int i) {
    this.kind = i;
    toast = toastWindow;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0:
        ToastWindow toastWindow = toast;
        WindowHost host = toastWindow.host;
        Activity activity = host.activity;
        ViewManager windowManager;
        if (activity != null) {
          // A destroyed activity yields no window manager, so the view is not added to a dead
          // window.
          windowManager = !activity.isDestroyed() ? activity.getWindowManager() : null;
        } else {
          Context hostContext = host.context;
          windowManager = hostContext != null ? (WindowManager) hostContext.getSystemService("window") : null;
        }
        if (windowManager != null) {
          WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
          // Both dimensions wrap the content view.
          layoutParams.height = -2;
          layoutParams.width = -2;
          layoutParams.format = -3;
          layoutParams.flags = 152;
          layoutParams.packageName = toastWindow.packageName;
          ToastParams params = toastWindow.params;
          layoutParams.gravity = params.gravity;
          layoutParams.x = params.x;
          layoutParams.y = params.y;
          layoutParams.verticalMargin = params.verticalMargin;
          layoutParams.horizontalMargin = params.horizontalMargin;
          layoutParams.windowAnimations = android.R.style.Animation_Toast;
          if (toastWindow.systemOverlay) {
            layoutParams.type = 2038;
            // For a system overlay the 16 bit is cleared, so the flags become 136 instead of 152.
            layoutParams.flags = (~16) & 152;
          }
          try {
            windowManager.addView(params.view, layoutParams);
            // Removal is posted after 3500 ms when duration is 1, otherwise after durationMillis
            // milliseconds.
            ToastWindow.MAIN_HANDLER.postDelayed(new DispatchRunnable(this, 22), params.duration == 1 ? 3500 : (long) params.durationMillis);
            WindowHost host2 = toastWindow.host;
            host2.toast = toastWindow;
            Activity activity2 = host2.activity;
            if (activity2 != null) {
              // From API 29 the callbacks can be registered on the activity itself; older versions
              // register them on the application.
              if (Build.VERSION.SDK_INT >= 29) {
                activity2.registerActivityLifecycleCallbacks(host2);
              } else {
                activity2.getApplication().registerActivityLifecycleCallbacks(host2);
              }
            }
            toastWindow.showing = true;
            ToastWindow.onShown(toastWindow, params.view);
            return;
          } catch (IllegalStateException | WindowManager.BadTokenException e) {
            e.printStackTrace();
            return;
          }
        }
        return;
      default:
        ToastWindow toastWindow2 = toast;
        try {
          try {
            WindowHost host3 = toastWindow2.host;
            Activity activity3 = host3.activity;
            WindowManager windowManager2;
            if (activity3 != null) {
              windowManager2 = !activity3.isDestroyed() ? activity3.getWindowManager() : null;
            } else {
              Context hostContext2 = host3.context;
              windowManager2 = hostContext2 != null ? (WindowManager) hostContext2.getSystemService("window") : null;
            }
            if (windowManager2 != null) {
              // Removes synchronously; an IllegalArgumentException, as when the view is not
              // attached, is only printed.
              windowManager2.removeViewImmediate(toastWindow2.params.view);
            }
          } catch (IllegalArgumentException e2) {
            e2.printStackTrace();
          }
        } finally {
          // Runs even when removal fails, so the host is always unregistered and showing is reset.
          toastWindow2.host.unregister();
          toastWindow2.showing = false;
        }
        return;
    }
  }
}

package unnamed;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import java.util.ArrayList;

/**
 * Finds the display cutout (notch) of a screen and hands it to a listener once the window is laid out.
 * Screens and fragments ask for it under several names (register, requestNotchInfo, show, fetch, applyNotch).
 */
public final class DialogShowHelper {
    public static final DialogShowHelper INSTANCE = new DialogShowHelper();
    public static final DialogShowHelper instance = INSTANCE;

    public final NotchDelegate notchDelegate = new NotchDelegate();

    public void requestNotchInfo(Activity activity, ResultListener listener) {
        if (activity == null || listener == null) return;
        View decorView = activity.getWindow().getDecorView();
        decorView.post(() -> listener.onResult(readNotch(decorView)));
    }

    public void register(Activity activity, ResultListener listener) {
        requestNotchInfo(activity, listener);
    }

    public void show(Activity activity, ResultListener listener) {
        requestNotchInfo(activity, listener);
    }

    public void fetch(Activity activity, ResultListener listener) {
        requestNotchInfo(activity, listener);
    }

    public void applyNotch(Activity activity, ResultListener listener) {
        requestNotchInfo(activity, listener);
    }

    private static NotchInfo readNotch(View decorView) {
        NotchInfo info = new NotchInfo();
        info.notchRects = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= 28) {
            WindowInsets insets = decorView.getRootWindowInsets();
            DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
            if (cutout != null) {
                for (Rect rect : cutout.getBoundingRects()) {
                    info.notchRects.add(rect);
                }
            }
        }
        info.hasNotch = !info.notchRects.isEmpty();
        return info;
    }
}

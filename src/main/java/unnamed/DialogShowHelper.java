package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;

/**
 * Finds the display cutout (notch) of a screen and hands it to a listener (and the screen): from Android 9 the
 * window's cutout once it is laid out, before it the notch support that finds one.
 * Screens and fragments ask for it under several names (register, requestNotchInfo, show, fetch, applyNotch).
 */
public final class DialogShowHelper {
    public static final DialogShowHelper INSTANCE = new DialogShowHelper();
    public static final DialogShowHelper instance = INSTANCE;

    public final NotchDelegate notchDelegate = new NotchDelegate();

    /** Below Android 9, the notch supports of the screens that have their own: the first whose check finds a notch is used. */
    public final NotchSupport[] notchSupports = {new PlatformCompat(), new Md5Util(0), new CutoutHelper(21), new CutoutHelper(0)};

    public void requestNotchInfo(Activity activity, ResultListener listener) {
        if (activity == null || listener == null) return;
        View decorView = activity.getWindow().getDecorView();
        // the notch goes to the listener and to the activity (DataHolder.deliverResult)
        DataHolder result = new DataHolder(new NotchInfo(), listener, activity, 0);
        if (Build.VERSION.SDK_INT >= 28) {
            // the display cutout, once the window is laid out
            decorView.post(new ActionRunnable(14, result, decorView));
            return;
        }
        NotchSupport support = findNotchSupport(activity);
        if (support != null) {
            support.applyNotchInsets(activity, result);
        } else {
            result.deliverResult(null);
        }
    }

    public NotchSupport findNotchSupport(Activity activity) {
        for (NotchSupport support : notchSupports) {
            if (support.hasNotch(activity)) {
                return support;
            }
        }
        return null;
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
}

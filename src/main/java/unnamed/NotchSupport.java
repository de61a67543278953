package unnamed;

import android.app.Activity;

/**
 * Display-cutout (notch) support of one phone maker: whether the screen has a notch, the notch rectangles (handed
 * to {@code holder.deliverResult}) and letting the window draw under the notch.
 */
public interface NotchSupport {
    boolean hasNotch(Activity activity);

    void applyNotchInsets(Activity activity, DataHolder holder);

    void allowNotchOverlap(Activity activity);
}

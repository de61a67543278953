package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Soft-keyboard helpers of the text panel (TextEditFragment). */
public final class FeatureFlags2 {
    private FeatureFlags2() {
    }

    /** Takes the keyboard away from the view's window. */
    public static void hideSoftKeyboard(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Shows the keyboard for the view after {@code delayMs}; while the view has no window focus yet it tries again
     * every {@code retryMs}.
     */
    public static void showSoftKeyboard(final View view, final int delayMs, final int retryMs) {
        if (view == null) return;
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!view.isAttachedToWindow()) return;
                if (!view.hasWindowFocus()) {
                    view.postDelayed(this, retryMs);
                    return;
                }
                view.requestFocus();
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                }
            }
        }, delayMs);
    }
}

package unnamed;

import androidx.activity.OnBackPressedCallback;

/**
 * A back-press callback that only consumes the back key while it is enabled (LegalTextFragment: the page is left
 * with its own buttons, not with back). BlurEditFragment's BackPressCallback(this, 2) is DispatchTask5 kind 2.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public BackPressCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public void handleOnBackPressed() {
    }
}

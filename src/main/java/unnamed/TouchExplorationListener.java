/*
 * Keeps a dropdown end icon's accessibility importance in step with touch exploration, working
 * through the DropdownEndIconDelegate stored in host. Equality and hash follow host, so a new
 * instance for the same host matches one already registered.
 */
package unnamed;

import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class TouchExplorationListener
        implements AccessibilityManager.TouchExplorationStateChangeListener {

    @NonNull
    public final DelegateHolder host;

    public TouchExplorationListener(
            @NonNull DelegateHolder host) {

        this.host = host;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {

        // The cast throws ClassCastException if host.delegate holds another type.
        DropdownEndIconDelegate listener =
                (DropdownEndIconDelegate) host.delegate;

        AutoCompleteTextView editText =
                listener.dropDownView;

        if (editText != null && !ViewUtils2.isEditable(editText)) {

            // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO and 1 is YES, so the icon is hidden from
            // accessibility while exploration is on; a missing or editable text view leaves it
            // unchanged.
            int importance =
                    enabled ? 2 : 1;

            listener.endIconView.setImportantForAccessibility(importance);
        }
    }

    @Override
    public final int hashCode() {
        return host.hashCode();
    }

    @Override
    public final boolean equals(@Nullable Object other) {

        if (this == other) {
            return true;
        }

        if (!(other instanceof TouchExplorationListener)) {
            return false;
        }

        return host.equals(
                ((TouchExplorationListener) other).host);
    }

}

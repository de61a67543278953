/*
 * Serves accessibility node info and actions for a chip's virtual views through the ChipGroupHost
 * it wraps: id 0 is the chip body, id 1 its close icon and -1 the host view itself. The host's
 * accessibilityFocusedId and keyboardFocusedId are the shared state, with Integer.MIN_VALUE
 * meaning nothing holds that focus.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.WeakHashMap;

public final class ChipAccessibilityHelper extends NodeProviderBase {
    public final ChipGroupHost chipGroup;

    public ChipAccessibilityHelper(ChipGroupHost chipGroup) {
        super();
        this.chipGroup = chipGroup;
    }

    @Override
    public final AccessibilityNodeWrapper createNodeInfo(int n) {
        // Obtains a copy of the host's node for virtual view n, so the caller gets a node of its
        // own.
        AccessibilityNodeInfo accessibilityNodeInfo = AccessibilityNodeInfo.obtain(this.chipGroup.getVirtualView(n).info);
        return new AccessibilityNodeWrapper(accessibilityNodeInfo);
    }

    @Override
    public final AccessibilityNodeWrapper findFocusNode(int n) {
        // n == 2 is AccessibilityNodeInfo.FOCUS_ACCESSIBILITY; any other value reads keyboard
        // focus instead.
        int focusedId = n == 2 ? this.chipGroup.accessibilityFocusedId : this.chipGroup.keyboardFocusedId;
        return focusedId == Integer.MIN_VALUE ? null : this.createNodeInfo(focusedId);
    }

    @Override
    public final boolean performActionForVirtualView(int n, int n2, Bundle bundle) {
        ChipGroupHost host = this.chipGroup;
        View view = host.hostView;
        // Actions on the host itself are passed straight to the real view.
        if (n == -1) {
            WeakHashMap registry = ViewRegistry.views;
            return view.performAccessibilityAction(n2, bundle);
        }
        switch (n2) {
            default: {
                return false;
            }
            case 128: {
                // ACTION_CLEAR_ACCESSIBILITY_FOCUS succeeds only for the view that holds focus; a
                // call for any other id changes nothing.
                if (host.accessibilityFocusedId != n) return false;
                host.accessibilityFocusedId = Integer.MIN_VALUE;
                view.invalidate();
                host.sendEventForVirtualView(n, 65536);
                return true;
            }
            case 64: {
                AccessibilityManager accessibilityManager = host.accessibilityManager;
                // ACTION_ACCESSIBILITY_FOCUS is refused unless touch exploration is running.
                if (!accessibilityManager.isEnabled() || !accessibilityManager.isTouchExplorationEnabled()) return false;
                int previousId = host.accessibilityFocusedId;
                if (previousId == n) return false;
                // The old holder is cleared first, so its cleared event (65536) comes before the
                // new focused event (32768): moving focus from 0 to 1 sends 65536 for 0, then
                // 32768 for 1.
                if (previousId != Integer.MIN_VALUE) {
                    host.accessibilityFocusedId = Integer.MIN_VALUE;
                    view.invalidate();
                    host.sendEventForVirtualView(previousId, 65536);
                }
                host.accessibilityFocusedId = n;
                view.invalidate();
                host.sendEventForVirtualView(n, 32768);
                return true;
            }
            case 16: {
                boolean handled = false;
                Chip chip = host.chip;
                // ACTION_CLICK on the body is the chip's own click.
                if (n == 0) {
                    return chip.performClick();
                }
                if (n == 1) {
                    // Close icon: play the click sound and notify its listener.
                    chip.playSoundEffect(0);
                    View.OnClickListener listener = chip.onCloseIconClickListener;
                    if (listener != null) {
                        listener.onClick(chip);
                        handled = true;
                    }
                    if (chip.touchHelperEnabled) {
                        chip.touchHelper.sendEventForVirtualView(1, 1);
                    }
                }
                // True only when a close-icon listener ran; ids other than 0 and 1 give false.
                return handled;
            }
            case 1: {
                // ACTION_FOCUS (1) and ACTION_CLEAR_FOCUS (2) leave keyboard focus to the host.
                return host.requestKeyboardFocus(n);
            }
            case 2: {
                return host.clearKeyboardFocus(n);
            }
        }
    }
}

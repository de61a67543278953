/*
 * Wires one SwitchButton to callbacks supplied by the caller. The start state is set before the
 * listener is attached. The reverting flag makes the listener ignore the change it causes itself
 * when it turns the switch back off.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

import com.kyleduo.switchbutton.SwitchButton;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

/**
 * The "keep the portrait" switch of the body reshape page (BodyShapeEditFragment): switched on, a Pro user gets the
 * portrait mode (setMode 1, then onSuccess and refresh); anyone else is taken to the Pro page and the switch goes
 * back off (onCancel). Switched off: onUncheck, setMode 0, refresh.
 */
public final class PortraitSwitchHelper {
    public final Context context;
    public final FragmentManager fragmentManager;
    public final LifecycleOwner lifecycleOwner;
    public final CoroutineScope scope;
    public final SwitchState switchState;
    public final boolean startChecked;
    /**
     * True only while the listener unchecks the button itself. setChecked reports that change back
     * to the same listener; without this guard, that nested call would run onUncheck, setMode(0)
     * and refresh for a switch the user never had on.
     */
    private boolean reverting;

    public PortraitSwitchHelper(Context context, FragmentManager fragmentManager, LifecycleOwner lifecycleOwner,
                                CoroutineScope scope, SwitchState switchState, boolean startChecked) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.lifecycleOwner = lifecycleOwner;
        this.scope = scope;
        this.switchState = switchState;
        this.startChecked = startChecked;
    }

    public void bind(SwitchButton button, Function0 isPremium, Function1 setMode, Function0 onSuccess, Function0 refresh,
                     Function0 onUncheck, Function0 onCancel) {
        // Runs before the listener is set, so restoring the start state calls none of the
        // callbacks.
        button.setChecked(startChecked);
        button.setOnCheckedChangeListener((view, checked) -> {
            if (reverting) {
                return;
            }
            if (checked) {
                // A null or non-Boolean result from isPremium counts as not Pro.
                if (Boolean.TRUE.equals(isPremium.invoke())) {
                    setMode.invoke(1);
                    onSuccess.invoke();
                    refresh.invoke();
                    return;
                }
                // The flag is cleared right after setChecked returns, so the user's next real
                // toggle is handled normally.
                reverting = true;
                button.setChecked(false);
                reverting = false;
                onCancel.invoke();
                // The Pro page is added only when the context is a FragmentActivity; otherwise the
                // switch simply goes back off after onCancel.
                if (context instanceof FragmentActivity) {
                    Navigator2.addFragment((FragmentActivity) context, ProUnlockFragment.class, new Bundle(),
                            android.R.id.content, true);
                }
                return;
            }
            onUncheck.invoke();
            setMode.invoke(0);
            refresh.invoke();
        });
    }
}

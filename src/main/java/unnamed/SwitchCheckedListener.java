/*
 * Reacts to a switch toggle. Turning it on logs a click event; then, if isPremium returns true, it
 * sets mode 1, shows a toast, and runs onSuccess and refresh. Otherwise it asks the host to show
 * unlock options, passing a BitmapProcessor built from the callbacks, three SwitchResultAction
 * instances and onCancel. Turning it off runs onUncheck, resets the mode to 0 and refreshes.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import android.widget.CompoundButton;

import com.kyleduo.switchbutton.SwitchButton;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Function0 isPremium;
    public final PanelController host;
    public final Function0 onCancel;
    public final Function1 setMode;
    public final Function0 onSuccess;
    public final Function0 refresh;
    public final Function0 onUncheck;
    public final TriFunction pendingTask;
    public final SwitchButton switchButton;


    public SwitchCheckedListener(Function0 isPremium, PanelController host, Function0 onCancel, Function1 setMode, Function0 onSuccess, Function0 refresh, Function0 onUncheck, TriFunction pendingTask, SwitchButton switchButton) {
        this.isPremium = isPremium;
        this.host = host;
        this.onCancel = onCancel;
        this.setMode = setMode;
        this.onSuccess = onSuccess;
        this.refresh = refresh;
        this.onUncheck = onUncheck;
        this.pendingTask = pendingTask;
        this.switchButton = switchButton;

    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        if (isChecked) {
            EventLogger.logEvent(AnalyticsEvent2.Click_SingleEditPage, Strings.decode("", ""));
            // isPremium must return a Boolean; a null result would throw NullPointerException on
            // unboxing.
            if ((Boolean) this.isPremium.invoke()){
                this.setMode.invoke(1);
                String message = host.context.getString(R.string.ca);
                String tag = ViewUtils2.TAG;
                FeedbackUtils.showToast(message);
                this.onSuccess.invoke();
                this.refresh.invoke();
            }else {
                // The three SwitchResultAction instances share the switch, mode setter and host
                // and differ only in the code 0, 1 or 2.
                this.host.showUnlockOptions(
                        new BitmapProcessor(this.setMode, this.pendingTask, this.host, this.onSuccess, this.refresh),
                        new SwitchResultAction(switchButton, this.setMode, this.host, 0),
                        new SwitchResultAction(switchButton, this.setMode, this.host, 1),
                        new SwitchResultAction(switchButton, this.setMode, this.host, 2),
                        this.onCancel
                );
            }
        } else {
            // onUncheck runs before the mode is reset to 0, and refresh runs last so it sees mode
            // 0.
            this.onUncheck.invoke();
            this.setMode.invoke(0);
            this.refresh.invoke();
        }
    }
}

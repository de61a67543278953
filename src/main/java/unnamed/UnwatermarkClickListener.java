/*
 * Click handler for the watermark dialog; kind selects the action. Each kind first logs an
 * analytics event: RemoveWatermarkWindow for kinds 0 and 1, and Click_UnwatermarkedPopup for all
 * others. Kinds 0, 2 and 4 dismiss the dialog, then invoke its dispatcher if one is set. Kinds 3
 * and 5 dismiss it without the dispatcher. Kind 1, and any kind outside 0 to 5, shows the loading
 * state instead of dismissing.
 */
package unnamed;

import android.view.View;

public final class UnwatermarkClickListener implements View.OnClickListener {
    public final int kind;
    public final ModeDialogFragment dialog;

    public UnwatermarkClickListener(ModeDialogFragment modeDialogFragment, int i) {
        this.kind = i;
        this.dialog = modeDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Object unused = ModeDialogFragment.Companion;
                ViewUtils2.logEvent(AnalyticsEvent2.RemoveWatermarkWindow, Strings.decode("", ""));
                // Dismissal happens before the dispatcher is read; with no dispatcher set, the
                // click only logs and dismisses.
                this.dialog.dismissSafely();
                CallbackDispatcher callbackDispatcher = this.dialog.dispatcher;
                if (callbackDispatcher != null) {
                    callbackDispatcher.invoke(Strings.decode("", ""));
                    return;
                }
                return;
            case 1:
                Object unused2 = ModeDialogFragment.Companion;
                ViewUtils2.logEvent(AnalyticsEvent2.RemoveWatermarkWindow, Strings.decode("", ""));
                // The dialog stays open and switches to its loading state.
                this.dialog.showLoading();
                return;
            case 2:
                Object unused3 = ModeDialogFragment.Companion;
                ViewUtils2.logEvent(AnalyticsEvent2.Click_UnwatermarkedPopup, Strings.decode("", ""));
                this.dialog.dismissSafely();
                CallbackDispatcher callbackDispatcher2 = this.dialog.dispatcher;
                if (callbackDispatcher2 != null) {
                    callbackDispatcher2.invoke(Strings.decode("", ""));
                    return;
                }
                return;
            case 3:
                Object unused4 = ModeDialogFragment.Companion;
                ViewUtils2.logEvent(AnalyticsEvent2.Click_UnwatermarkedPopup, Strings.decode("", ""));
                this.dialog.dismissSafely();
                if (this.dialog.valueProvider != null) {
                    String editImageTag = EditImageFragment.TAG;
                    return;
                }
                return;
            case 4:
                Object unused5 = ModeDialogFragment.Companion;
                ViewUtils2.logEvent(AnalyticsEvent2.Click_UnwatermarkedPopup, Strings.decode("", ""));
                this.dialog.dismissSafely();
                CallbackDispatcher callbackDispatcher3 = this.dialog.dispatcher;
                if (callbackDispatcher3 != null) {
                    callbackDispatcher3.invoke(Strings.decode("", ""));
                    return;
                }
                return;
            case 5:
                Object unused6 = ModeDialogFragment.Companion;
                ViewUtils2.logEvent(AnalyticsEvent2.Click_UnwatermarkedPopup, Strings.decode("", ""));
                this.dialog.dismissSafely();
                // The valueProvider check changes nothing about the outcome: both branches return
                // after the dismissal.
                if (this.dialog.valueProvider != null) {
                    String editImageTag2 = EditImageFragment.TAG;
                    return;
                }
                return;
            default:
                Object unused7 = ModeDialogFragment.Companion;
                ViewUtils2.logEvent(AnalyticsEvent2.Click_UnwatermarkedPopup, Strings.decode("", ""));
                this.dialog.showLoading();
                return;
        }
    }
}

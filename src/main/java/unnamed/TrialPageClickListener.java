/*
 * Handles clicks on a FreeTrialFragment's buttons, with the action code given at construction
 * choosing the button: 0 logs an event and starts the watch-ad unlock, 1 logs and calls
 * onTrialClick, and any other code handles the purchase button.
 */
package unnamed;
import kotlin.Pair;

import android.content.Context;
import android.view.View;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class TrialPageClickListener implements View.OnClickListener {
    public final int action;

    public final FreeTrialFragment host;

    public TrialPageClickListener(FreeTrialFragment host, int action) {
        this.host = host;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        FreeTrialFragment fragment = host;
        switch (this.action) {
            case 0:
                ViewUtils2.logEvent(AnalyticsEvent2.Click_TrialInstructionPage, Strings.decode("", ""));
                fragment.watchAdToUnlock();
                return;
            case 1:
                ViewUtils2.logEvent(AnalyticsEvent2.Click_TrialInstructionPage, Strings.decode("", ""));
                fragment.onTrialClick();
                return;
            default:
                TrialInfo trialInfo = fragment.trialInfo;
                // With no trial info loaded, an error string is shown and the click falls back to
                // the trial flow of action 1, with nothing logged.
                if (trialInfo == null) {
                    String message = fragment.getString(R.string.y3);
                    String tag = FeedbackUtils.TAG;
                    CommonUtils.showMessage(message);
                    fragment.onTrialClick();
                } else {
                    // Two events are logged, each carrying trialInfo.describe() as a parameter;
                    // the name of the purchase event is built from the fragment's source.
                    ViewUtils2.logEventWithParams(AnalyticsEvent2.Click_TrialInstructionPage,
                            Strings.decode("", ""),
                            new Pair[]{
                                    new Pair(Strings.decode("", ""), trialInfo.describe())
                            });
                    String name = StringHelper.concat("", "", fragment.getSource(), new StringBuilder());
                    ViewUtils2.logEventWithParams(AnalyticsEvent2.Click_Purchase, name,
                            new Pair[]{
                                    new Pair(Strings.decode("", ""), trialInfo.describe())
                            });
                    Context context = fragment.requireContext();
                    // Connectivity is checked only after the events are logged, so purchase clicks
                    // are counted even offline, where a toast with the offline message is shown.
                    boolean connected = ConfigurationUtils.isConnected(context);

                    if (!connected) {
                        String offlineMessage = context.getString(R.string.vl);

                        FeedbackUtils.showToast(0, offlineMessage);
                    } else {
                        // the store purchase of the offer goes through the page's purchase view with the offer's store
                        // product; the trial page has neither here (its binding has no purchase view, TrialInfo no
                        // product): kept as it was, not compiled
                        /*
                        ViewUtils.setVisible(fragment.getBinding().purchaseView, true);
                        ActionCallback callback = new ActionCallback(2, fragment, trialInfo);
                        fragment.getBinding().purchaseView.startPurchase(trialInfo.productDetails, callback);
                        */
                    }
                }
        }
    }
}

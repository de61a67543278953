package unnamed;

import java.util.ArrayList;

/** What the presenter of the free-trial page tells FreeTrialFragment. */
public interface TrialView extends ClassCallback {
    void updateTrialInfo(ArrayList trialInfos, long time);

    void hideProgress();

    void onPurchaseFinished(boolean success, boolean primaryFrom);

    void showProDialog();

    void showAdUnlockDialog();

    void onDialogResult(int result);
}

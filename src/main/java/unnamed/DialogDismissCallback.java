/*
 * Callback that dismisses a dialog shown over a FreeTrialFragment and then takes the fragment off
 * screen. The mode fixed at construction decides how this happens. Mode 0 pops the fragment from
 * its host activity. Any other mode either finishes the new-user guide or removes the fragment,
 * depending on which activity is listening. Each branch returns Unit.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import androidx.fragment.app.DialogFragment;

import photoeditor.ai.photo.editor.photoeditorpro.activity.NewUserGuideActivity;

public final class DialogDismissCallback implements Function1 {
    public final int mode;
    public final FreeTrialFragment fragment;

    public DialogDismissCallback(FreeTrialFragment fragment, int mode) {
        super();
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object result) {
        Unit done = null;
        Unit unit = Unit.INSTANCE;
        FreeTrialFragment fragment = this.fragment;
        int mode = this.mode;
        // The argument must be a DialogFragment or null. A null argument skips the dismiss, but
        // the rest of the branch still runs.
        DialogFragment dialog = (DialogFragment) result;
        switch(mode) {
            case 0: {
                if(dialog != null) {
                    ConfigMarker[] properties = FreeTrialFragment.delegatedProperties;
                    // dismissAllowingStateLoss lets the dialog close even after the activity has
                    // saved its state, where a plain dismiss would throw.
                    dialog.dismissAllowingStateLoss();
                }

                // Clearing guideDialog drops the fragment's reference to the closed dialog before
                // the fragment is popped.
                fragment.guideDialog = null;
                // In this branch the host comes from getActivity cast to HostActivity, while the
                // other branch uses the stored listener.
                Navigator2.popFragment(((HostActivity) fragment.getActivity()), FreeTrialFragment.class);
                return unit;
            }
            default: {
                ConfigMarker[] properties = FreeTrialFragment.delegatedProperties;
                if(dialog != null) {
                    dialog.dismissAllowingStateLoss();
                }

                HostActivity activity = fragment.listener;
                // Inside the guide activity, the whole guide is finished with false. From any
                // other host, only this fragment is removed.
                if(activity instanceof NewUserGuideActivity) {
                    NewUserGuideActivity guideActivity;
                    if(activity != null) {
                        guideActivity = (NewUserGuideActivity) activity;
                    }
                    else {
                        guideActivity = null;
                    }

                    if(guideActivity == null) {
                        return done;
                    }

                    guideActivity.finishGuide(false);
                }
                else {
                    Navigator2.removeFragment(activity, FreeTrialFragment.class);
                }

                done = unit;
                return done;
            }
        }
    }
}

/*
 * Handles taps on the rows of the settings screen's list and turns each tap into an action chosen
 * by the tapped row's action id. Both entry points fetch the row from the activity's adapter by
 * position, cast it to ToolMenuItem and skip the work when the adapter or row is null. A tap on
 * the whole row reacts only to id 36, while a tap on a row's child logs the click and then
 * switches over many ids. Depending on the id, the handler opens fragments, activities or dialogs,
 * flips switches, refreshes remote config or repository data, or writes settings. State is shared
 * through fields of the activity (lastTime, pageIndex) and through static fields on AppState,
 * MathUtils and ViewUtils2.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.kyleduo.switchbutton.SwitchButton;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.FeedbackActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.SettingActivity;

public final class SettingClickListener2 implements OnItemChildClickListener, OnItemClickListener {
    /**
     * The activity that owns the list; its adapter, fields and helper methods are used by every
     * branch below.
     */
    public final SettingActivity activity;

    public SettingClickListener2(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    /**
     * Whole-row tap handler. It acts only on id 36 and opens ItemListFragment through
     * Navigator2.navigate, while the child-tap handler gives id 36 its own action.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
        SettingActivity settingActivity = this.activity;
        PriorityComparator priorityComparator = SettingActivity.placeholder;
        BaseQuickAdapter currentAdapter = settingActivity.getMAdapter();
        if (currentAdapter != null) {
            // The position comes straight from the adapter callback, so an index outside the data
            // list throws here. A row that is not a ToolMenuItem fails at the cast on the next
            // line.
            Object obj = currentAdapter.getData().get(i);
            ToolMenuItem item = (ToolMenuItem) obj;
            // Casting null succeeds in Java, so the null check after the cast still guards the
            // field read.
            if (obj != null) {
                int actionId = item.actionId;
                if (actionId == 36) {
                    Class<ItemListFragment> cls = ItemListFragment.class;
                    Navigator2.navigate(settingActivity, cls, null, R.id.pa, true);
                }
            }
        }
    }

    /**
     * Child-tap handler. It logs the click and then dispatches on the row's action id, and ids
     * with no case fall to the empty default.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
        SettingActivity settingActivity = this.activity;
        PriorityComparator priorityComparator = SettingActivity.placeholder;
        BaseQuickAdapter currentAdapter = settingActivity.getMAdapter();
        if (currentAdapter != null) {
            Object obj = currentAdapter.getData().get(i);
            ToolMenuItem item = (ToolMenuItem) obj;
            if (obj != null) {
                String decode = StringDecoder.decode("", "");
                int actionId = item.actionId;
                // Runs before the switch, so every child tap is recorded with its action id
                // appended, including ids that then do nothing.
                settingActivity.trackClick(decode + actionId);
                switch (actionId) {
                    // Opens InfoFragment through the same navigate call and container id as the
                    // whole-row handler, then logs the settings-page event.
                    case 1: {
                        Class<InfoFragment> cls = InfoFragment.class;
                        Navigator2.navigate(settingActivity, cls, null, R.id.pa, true);
                        ViewUtils2.logEvent(AnalyticsEvent2.Click_SettingPage, StringDecoder.decode("", ""));
                        return;
                    }
                    case 3:
                        // Without a network the handler only shows a message and returns, so no
                        // dialog is built and no refresh starts.
                        if (!ViewUtils2.isNetworkAvailable(settingActivity)) {
                            FeedbackUtils.showMessageOnUiThread(0, settingActivity.getString(R.string.vl));
                            return;
                        }
                        ViewUtils2.logEvent(AnalyticsEvent2.Click_SettingPage, StringDecoder.decode("", ""));
                        try {
                            // The dialog is kept in a static field rather than a local, so it
                            // stays reachable after this method returns.
                            MathUtils.dialog = new Dialog(settingActivity);
                            // Feature 1 is Window.FEATURE_NO_TITLE, so the inflated layout fills
                            // the whole dialog.
                            MathUtils.dialog.requestWindowFeature(1);
                            View inflate = LayoutInflater.from(settingActivity).inflate(R.layout.jl, null);
                            MathUtils.dialog.setContentView(inflate);
                            MathUtils.dialog.setCancelable(true);
                            // Back can still cancel the dialog, but a touch outside it cannot.
                            MathUtils.dialog.setCanceledOnTouchOutside(false);
                            Window window = MathUtils.dialog.getWindow();
                            window.setBackgroundDrawableResource(R.color.aw);
                            WindowManager.LayoutParams attributes = window.getAttributes();
                            // Gravity 17 is Gravity.CENTER. A dim amount of 0 leaves the screen
                            // behind the dialog undimmed, and the window is a 110 by 110 dp
                            // square.
                            attributes.gravity = 17;
                            attributes.dimAmount = 0.0f;
                            attributes.width = ViewUtils2.dpToPx(settingActivity, 110.0f);
                            attributes.height = ViewUtils2.dpToPx(settingActivity, 110.0f);
                            window.setAttributes(attributes);
                            MathUtils.dialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The download listener and the pending callback are assigned before
                        // refreshCategories is called, so both are already set while that call
                        // runs.
                        ResourceRepository.getInstance().downloadListener = new EventQuery(18);
                        ViewUtils2.pendingCallback = new CountCallback(3);
                        ResourceRepository.getInstance().refreshCategories();
                        return;
                    case 4: {
                        // Cases 4, 5 and 6 all set flagP before leaving the screen for another
                        // activity or URL.
                        AppState.flagP = true;
                        Intent intent = new Intent();
                        Class<FeedbackActivity> cls = FeedbackActivity.class;
                        intent.setClass(settingActivity, cls);
                        // Request code 18 is what the activity's onActivityResult receives when
                        // FeedbackActivity returns.
                        settingActivity.startActivityForResult(intent, 18);
                        ViewUtils2.logEvent(AnalyticsEvent2.Click_SettingPage, StringDecoder.decode("", ""));
                        return;
                    }
                    case 5: {
                        AppState.flagP = true;
                        // Builds an implicit intent from a decoded action and type and adds two
                        // decoded extras.
                        Intent intent = new Intent(StringDecoder.decode("", ""));
                        intent.setType(StringDecoder.decode("", ""));
                        intent.putExtra(StringDecoder.decode("", ""), settingActivity.getString(R.string.a4_));
                        // Html.fromHtml parses the string resource as HTML and toString keeps only
                        // its text, so markup is dropped from the extra.
                        intent.putExtra(StringDecoder.decode("", ""), Html.fromHtml(settingActivity.getString(R.string.a47)).toString());
                        // The chooser lets the user pick the target app, and request code 12 comes
                        // back to the activity's onActivityResult.
                        Intent createChooser = Intent.createChooser(intent, settingActivity.getResources().getString(R.string.a4_));
                        settingActivity.startActivityForResult(createChooser, 12);
                        ViewUtils2.logEvent(AnalyticsEvent2.Click_SettingPage, StringDecoder.decode("", ""));
                        return;
                    }
                    case 6:
                        AppState.flagP = true;
                        AdUtils.openUrl(settingActivity, StringDecoder.decode("", ""), null);
                        ViewUtils2.logEvent(AnalyticsEvent2.Click_SettingPage, StringDecoder.decode("", ""));
                        return;
                    case 7: {
                        String title = settingActivity.getString(R.string.a3y);
                        // Cases 7 and 35 both call openPolicy with the same color and differ only
                        // in the second argument (0 here, 1 there), the title and the decoded
                        // string.
                        settingActivity.openPolicy(settingActivity.getColor(R.color.dk), 0, title, StringDecoder.decode("", ""));
                        return;
                    }
                    case 8: {
                        // Counts taps that follow each other within a second, wrapping after five
                        long currentTimeMillis = System.currentTimeMillis();
                        // For example, taps at 0, 400 and 800 ms give pageIndex 1, 2 and 3. A tap
                        // 1500 ms after the last one resets it to 1, and a tap that arrives while
                        // it is 5 sets it to 0.
                        if (currentTimeMillis - settingActivity.lastTime > 1000) {
                            settingActivity.pageIndex = 1;
                        } else {
                            int pageIndex = settingActivity.pageIndex;
                            if (pageIndex >= 5) {
                                settingActivity.pageIndex = 0;
                            } else {
                                settingActivity.pageIndex = pageIndex + 1;
                            }
                        }
                        // The time is stored on every tap, so the one-second window is measured
                        // from the previous tap and not from the first tap.
                        settingActivity.lastTime = currentTimeMillis;
                        // A remote-config fetch starts on every tap, whatever the counter's value.
                        FirebaseRemoteConfig.getInstance().fetch().addOnCompleteListener(new RemoteConfigListener(settingActivity, 1));
                        return;
                    }
                    case 9:
                        try {
                            FragmentManager supportFragmentManager = settingActivity.getSupportFragmentManager();
                            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            // The same enter and exit animations are used for the pop transitions,
                            // so going back plays the same pair.
                            transaction.setCustomAnimations(R.anim.s, R.anim.t, R.anim.s, R.anim.t);
                            // Operation 1 adds the fragment to the container
                            transaction.add(R.id.pa, Fragment.instantiate(settingActivity, PhotoListFragment.class.getName()),
                                    PhotoListFragment.class.getName());
                            // The transaction is added to the back stack under the class name, so
                            // Back removes the fragment again.
                            transaction.addToBackStack(PhotoListFragment.class.getName());
                            // commitAllowingStateLoss does not throw when the activity has already
                            // saved its state; any other exception is printed and ignored.
                            transaction.commitAllowingStateLoss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return;
                    case 12: {
                        // The tap lands on a child view, so the code flips the switch found inside
                        // it itself. If no switch is found, nothing changes.
                        SwitchButton refreshTarget = (SwitchButton) view.findViewById(R.id.x6);
                        if (refreshTarget != null) {
                            refreshTarget.toggle();
                            // The state is read after toggle, so it is the new state the user just
                            // chose.
                            boolean isChecked = refreshTarget.isChecked();
                            String suffix = StringDecoder.decode("", "");
                            String encoded;
                            String key;
                            if (isChecked) {
                                encoded = "";
                                key = "";
                            } else {
                                encoded = "";
                                key = "";
                            }
                            String state = StringDecoder.decode(encoded, key);
                            // Builds a message from the decoded state and suffix, then stores the
                            // new switch state in AppState.flagE.
                            MessageBuilder.append("", "", new StringBuilder(), state, suffix);
                            AppState.flagE = isChecked;
                            return;
                        }
                        return;
                    }
                    case 14: {
                        Bundle bundle = new Bundle();
                        ViewUtils2.logEvent(AnalyticsEvent2.Click_SettingPage, StringDecoder.decode("", ""));
                        bundle.putString(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
                        Navigator2.addFragment(settingActivity, ProUnlockFragment.class, bundle, R.id.pa, true);
                        ViewUtils2.logScreen(StringDecoder.decode("", ""));
                        return;
                    }
                    case 15: {
                        ViewUtils2.logEvent(AnalyticsEvent2.Click_SettingPage, StringDecoder.decode("", ""));
                        Class<OptionsFragment> cls = OptionsFragment.class;
                        Navigator2.navigate(settingActivity, cls, null, R.id.pa, true);
                        return;
                    }
                    case 16: {
                        SwitchButton refreshTarget = (SwitchButton) view.findViewById(R.id.x6);
                        if (refreshTarget != null) {
                            refreshTarget.toggle();
                            boolean isChecked = refreshTarget.isChecked();
                            // The new switch state is stored in both flagC and flagB and then
                            // passed to NetworkUtils.setNetworkEnabled.
                            AppState.flagC = isChecked;
                            AppState.flagB = isChecked;
                            NetworkUtils.setNetworkEnabled(settingActivity, isChecked);
                            return;
                        }
                        return;
                    }
                    case 17: {
                        SwitchButton refreshTarget = (SwitchButton) view.findViewById(R.id.x6);
                        if (refreshTarget != null) {
                            refreshTarget.toggle();
                            // flagF is stored before refreshAsync(true) runs, so the refresh sees
                            // the new value.
                            AppState.flagF = refreshTarget.isChecked();
                            ResourceRepository.getInstance().refreshAsync(true);
                            return;
                        }
                        return;
                    }
                    case 18:
                        // Same remote-config fetch as case 8, but without the tap counter.
                        FirebaseRemoteConfig.getInstance().fetch().addOnCompleteListener(new RemoteConfigListener(settingActivity, 1));
                        return;
                    case 20: {
                        AlertBuilder dialogBuilder = new AlertBuilder(settingActivity);
                        String title = StringDecoder.decode("", "");
                        // The builder's params field is cast to DialogParams, and each option is
                        // set on it directly before create is called.
                        DialogParams params = (DialogParams) dialogBuilder.params;
                        params.title = title;
                        CharSequence[] items = new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};
                        // The stored index defaults to -1, and one is added. With nothing saved
                        // the first of the three options is checked, and a stored 0 checks the
                        // second, so stored values from -1 to 1 fit the list.
                        int checkedItem = AppPrefs.getPreferences(settingActivity).getInt(StringDecoder.decode("", ""), -1) + 1;
                        // The second argument to SettingChoiceListener tells the dialogs apart: 0
                        // here, 1 in case 22, 2 in case 40 and 3 in case 41.
                        SettingChoiceListener choiceListener = new SettingChoiceListener(settingActivity, 0);
                        params.items = items;
                        params.itemsListener = choiceListener;
                        params.checkedItem = checkedItem;
                        params.singleChoice = true;
                        dialogBuilder.create().show();
                        return;
                    }
                    case 22: {
                        AlertBuilder dialogBuilder = new AlertBuilder(settingActivity);
                        String title = StringDecoder.decode("", "");
                        DialogParams params = (DialogParams) dialogBuilder.params;
                        params.title = title;
                        CharSequence[] items = new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};
                        // Same offset as case 20: AppPrefs.getSelectedIndex plus one picks the
                        // checked option among three.
                        int checkedItem = AppPrefs.getSelectedIndex(settingActivity) + 1;
                        SettingChoiceListener choiceListener = new SettingChoiceListener(settingActivity, 1);
                        params.items = items;
                        params.itemsListener = choiceListener;
                        params.checkedItem = checkedItem;
                        params.singleChoice = true;
                        dialogBuilder.create().show();
                        return;
                    }
                    case 35: {
                        String title = settingActivity.getString(R.string.a41);
                        // Same call as case 7 with mode 1 and a different title.
                        settingActivity.openPolicy(settingActivity.getColor(R.color.dk), 1, title, StringDecoder.decode("", ""));
                        return;
                    }
                    case 36: {
                        // Builds a CallbackDispatcher with tag 27 and hands it to a coroutine
                        // launched in the activity's lifecycle scope.
                        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(settingActivity, 27);
                        StringDecoder.launch(MiscUtils.lifecycleScope(settingActivity), null, null,
                                new ListenerDispatchCoroutine(true, settingActivity, callbackDispatcher, null, null), 3);
                        return;
                    }
                    case 37: {
                        SwitchButton refreshTarget = (SwitchButton) view.findViewById(R.id.x6);
                        if (refreshTarget != null) {
                            refreshTarget.toggle();
                            boolean isChecked = refreshTarget.isChecked();
                            // Cases 37, 38 and 48 write the new switch state as a boolean through
                            // the preferences editor, using the strings given to putBoolean.
                            ColorMath.putBoolean("", "", AppPrefs.getPreferences(settingActivity).edit(), isChecked);
                            return;
                        }
                        return;
                    }
                    case 38: {
                        SwitchButton refreshTarget = (SwitchButton) view.findViewById(R.id.x6);
                        if (refreshTarget != null) {
                            refreshTarget.toggle();
                            boolean isChecked = refreshTarget.isChecked();
                            ColorMath.putBoolean("", "", AppPrefs.getPreferences(settingActivity).edit(), isChecked);
                            return;
                        }
                        return;
                    }
                    case 39: {
                        AlertBuilder dialogBuilder = new AlertBuilder(settingActivity);
                        String title = StringDecoder.decode("", "");
                        DialogParams params = (DialogParams) dialogBuilder.params;
                        params.title = title;
                        // The edit text is created in code and set as the dialog's view.
                        EditText editText = new EditText(settingActivity);
                        editText.setHint(StringDecoder.decode("", ""));
                        // A missing value defaults to an empty string, and the null check below
                        // also turns a null into empty text.
                        String string = AppPrefs.getPreferences(settingActivity).getString(StringDecoder.decode("", ""), "");
                        editText.setText(string != null ? string : "");
                        params.view = editText;
                        String positiveText = StringDecoder.decode("", "");
                        // The confirm listener is given the edit text and the activity, and the
                        // cancel listener is a LogEventBatch built with 3.
                        ConfirmTextListener confirmListener = new ConfirmTextListener(2, editText, settingActivity);
                        params.positiveText = positiveText;
                        params.positiveListener = confirmListener;
                        String negativeText = StringDecoder.decode("", "");
                        LogEventBatch cancelListener = new LogEventBatch(3);
                        params.negativeText = negativeText;
                        params.negativeListener = cancelListener;
                        dialogBuilder.create().show();
                        return;
                    }
                    case 40: {
                        AlertBuilder dialogBuilder = new AlertBuilder(settingActivity);
                        String title = StringDecoder.decode("", "");
                        DialogParams params = (DialogParams) dialogBuilder.params;
                        params.title = title;
                        // The saved mode defaults to -1. Mode 0 checks the third option, mode 1
                        // checks the second, and any other value, including the default, checks
                        // the first.
                        int savedMode = AppPrefs.getPreferences(settingActivity).getInt(StringDecoder.decode("", ""), -1);
                        int checkedItem = 0;
                        if (savedMode != 0) {
                            if (savedMode == 1) {
                                checkedItem = 1;
                            }
                        } else {
                            checkedItem = 2;
                        }
                        CharSequence[] items = new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};
                        SettingChoiceListener choiceListener = new SettingChoiceListener(settingActivity, 2);
                        params.items = items;
                        params.itemsListener = choiceListener;
                        params.checkedItem = checkedItem;
                        params.singleChoice = true;
                        String negativeText = StringDecoder.decode("", "");
                        // Unlike cases 20, 22 and 41, this dialog also has a negative button,
                        // built with LogEventBatch(2).
                        LogEventBatch cancelListener = new LogEventBatch(2);
                        params.negativeText = negativeText;
                        params.negativeListener = cancelListener;
                        dialogBuilder.create().show();
                        return;
                    }
                    case 41: {
                        AlertBuilder dialogBuilder = new AlertBuilder(settingActivity);
                        String title = StringDecoder.decode("", "");
                        DialogParams params = (DialogParams) dialogBuilder.params;
                        params.title = title;
                        // This list has four options, so stored values from -1 to 2 map to checked
                        // items 0 to 3 after the offset on the next line.
                        CharSequence[] items = new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};
                        int checkedItem = AppPrefs.getPreferences(settingActivity).getInt(StringDecoder.decode("", ""), -1) + 1;
                        SettingChoiceListener choiceListener = new SettingChoiceListener(settingActivity, 3);
                        params.items = items;
                        params.itemsListener = choiceListener;
                        params.checkedItem = checkedItem;
                        params.singleChoice = true;
                        dialogBuilder.create().show();
                        return;
                    }
                    case 48: {
                        SwitchButton refreshTarget = (SwitchButton) view.findViewById(R.id.x6);
                        if (refreshTarget != null) {
                            refreshTarget.toggle();
                            boolean isChecked = refreshTarget.isChecked();
                            // Same switch-and-save pattern as cases 37 and 38, with a named key
                            // passed to putBoolean.
                            ColorMath.putBoolean("", "bpChivdS", AppPrefs.getPreferences(settingActivity).edit(), isChecked);
                            return;
                        }
                        return;
                    }
                    // Action ids without a case are still logged by trackClick above but have no
                    // other effect.
                    default:
                        return;
                }
            }
        }
    }
}

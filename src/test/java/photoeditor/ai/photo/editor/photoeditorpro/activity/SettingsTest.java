/*
 * Robolectric tests drive the settings screen and the pages its rows lead to: the language list,
 * the feedback form with its attach menu, the policy page and the rating dialog. openSettings
 * builds, sets up and settles a SettingActivity, and tapItem turns an action id into a laid-out
 * row and clicks it. Each test then reads what the screen did through Robolectric's shadows (the
 * next started activity or result request, the latest dialog, the fragment manager) and checks the
 * intents, texts and stored choices.
 */
package photoeditor.ai.photo.editor.photoeditorpro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import photoeditor.ai.photo.editor.photoeditorpro.AppStart;
import photoeditor.ai.photo.editor.photoeditorpro.R;
import unnamed.PermissionUtils;
import unnamed.RationaleDialogFragment;
import unnamed.ToolMenuItem;

// Issue 11: settings items open their pages and keep their choices.
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    static SettingActivity openSettings() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AppStart.settle();
        return activity;
    }

    /** Taps the settings row of the given action the way the list does (a child click on the row). */
    static void tapItem(SettingActivity activity, int actionId) {
        RecyclerView list = activity.findViewById(R.id.a7l);
        java.util.List<ToolMenuItem> items = activity.getMAdapter().getData();
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).actionId == actionId) {
                // Adapter positions count the header views before the data, so data index i sits
                // at i plus the header count; with one header, data item 0 is at adapter position
                // 1.
                int position = i + activity.getMAdapter().getHeaderLayoutCount();
                // Scrolling first and then measuring and laying out the list at 1080x1920 binds
                // the row; without a layout, findViewHolderForAdapterPosition returns null and the
                // click below fails.
                list.scrollToPosition(position);
                list.measure(1080, 1920);
                list.layout(0, 0, 1080, 1920);
                RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
                holder.itemView.findViewById(R.id.setting_item).performClick();
                AppStart.settle();
                return;
            }
        }
        // Reached only when no data item has this actionId, so a missing row fails with its id
        // instead of a null holder.
        throw new AssertionError("no settings row " + actionId);
    }

    @Test
    public void chosenLanguageIsKeptAfterARestart() {
        SettingActivity settings = openSettings();
        // Action 1 opens InfoFragment inside the settings screen rather than starting an activity,
        // so the check looks for the fragment.
        tapItem(settings, 1);
        assertNotNull(unnamed.Navigator2.findFragment(settings, unnamed.InfoFragment.class));

        // The language list (the guide's page) stores the tapped language and shows the screen again in it.
        GuideLanguageActivity guide = Robolectric.buildActivity(GuideLanguageActivity.class).setup().get();
        AppStart.settle();
        RecyclerView languages = guide.findViewById(R.id.a4h);
        languages.measure(1080, 1920);
        languages.layout(0, 0, 1080, 1920);
        // The index in LocaleConfig.supported is used as the list position, which holds only while
        // the language list has no header and follows that order; if "de" is absent, indexOf gives
        // -1 and the holder lookup returns null.
        int german = unnamed.LocaleConfig.supported.indexOf("de");
        languages.findViewHolderForAdapterPosition(german).itemView.performClick();
        AppStart.settle();

        // A fresh SettingActivity stands for the restart: the choice must come from what was
        // stored, not from the earlier screen.
        SettingActivity restarted = openSettings();
        assertEquals("de", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
        boolean shown = false;
        for (ToolMenuItem item : restarted.getMAdapter().getData()) {
            // OR-ing over every row passes if any row with actionId 1 shows "de" as its subtitle.
            shown |= item.actionId == 1 && "de".equals(item.subtitle);
        }
        assertTrue(shown);
    }

    @Test
    public void feedbackRefusesAnEmptyMessageAndSendsAWrittenOne() {
        SettingActivity settings = openSettings();
        tapItem(settings, 4);
        Intent started = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), started.getComponent().getClassName());

        // Building the form from the started intent hands it the same extras the settings screen
        // sent.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, started).setup().get();
        EditText message = feedback.findViewById(R.id.feedback_message);
        // With the message empty, send sets an error on the field and starts nothing.
        feedback.findViewById(R.id.feedback_send).performClick();
        assertNotNull(message.getError());
        assertNull(Shadows.shadowOf(feedback).getNextStartedActivity());

        message.setText("The crop screen is great");
        feedback.findViewById(R.id.feedback_send).performClick();
        Intent chooser = Shadows.shadowOf(feedback).getNextStartedActivity();
        // The send starts a chooser, and the mail itself is the intent held in the chooser's
        // EXTRA_INTENT.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("The crop screen is great", mail.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(feedback.isFinishing());
    }

    /** The attach button opens its menu (ClickHandler2 kind 6): "other apps" picks a picture, which is attached. */
    @Test
    public void feedbackAttachMenuPicksAPicture() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.findViewById(R.id.feedback_attach).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        // Choosing the entry closes the menu before the picker is started.
        menu.findViewById(R.id.adm).performClick();
        assertFalse(menu.isShowing());
        ShadowActivity.IntentForResult pick = Shadows.shadowOf(feedback).getNextStartedActivityForResult();
        assertEquals(FeedbackActivity.REQUEST_PICK_IMAGE, pick.requestCode);
        // no gallery app answers ACTION_PICK here, so the picker asks for content of that type
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) pick.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // The result is delivered for the same pick intent, as the picker would return it; one
        // picked address raises the attach count to "1".
        Shadows.shadowOf(feedback).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        assertEquals("1", ((TextView) feedback.findViewById(R.id.feedback_attach_count)).getText().toString());
    }

    /**
     * "Gallery" needs the storage permission: the first time it asks the system (whose permission names are hidden
     * strings, which the request refuses here), and a grant picks a picture; once asked, it shows the permission tip
     * first, whose button (refused for good) opens the app's settings.
     */
    @Test
    public void feedbackGalleryAsksForStorageThenShowsTheTip() {
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ShadowActivity shadow = Shadows.shadowOf(feedback);
        feedback.findViewById(R.id.feedback_attach).performClick();
        View gallery = ShadowDialog.getLatestDialog().findViewById(R.id.acu);
        // The refused request throws out of the click, so no picker is started on the first tap.
        assertThrows(IllegalArgumentException.class, gallery::performClick);
        assertNull(shadow.getNextStartedActivity());
        // A result of 0 is a grant under the request code PermissionUtils uses, and a grant goes
        // straight on to the picture pick.
        feedback.onRequestPermissionsResult(PermissionUtils.REQUEST_CODE, new String[0], new int[]{0});
        assertEquals(FeedbackActivity.REQUEST_PICK_IMAGE, shadow.getNextStartedActivityForResult().requestCode);

        // The second tap comes after the first request, so the tip shows instead of a new system
        // request.
        feedback.findViewById(R.id.feedback_attach).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.acu).performClick();
        AppStart.settle();
        RationaleDialogFragment tip = null;
        for (Fragment fragment : feedback.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof RationaleDialogFragment) tip = (RationaleDialogFragment) fragment;
        }
        assertNotNull(tip);
        // The tip is shown with the permission marked as refused for good, which is why its button
        // goes to the app's settings page rather than asking again.
        assertTrue(feedback.permanentlyDenied);
        tip.getView().findViewById(R.id.rationale_ok).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadow.getNextStartedActivity().getAction());
    }

    /** The Pro header at the top of the list shows its icon, title and arrow side by side. */
    @Test
    public void proHeaderShowsIconBesideTitleAndArrow() {
        SettingActivity settings = openSettings();
        RecyclerView list = settings.findViewById(R.id.a7l);
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        View icon = list.findViewById(R.id.sl), title = list.findViewById(R.id.ad4), arrow = list.findViewById(R.id.t2);
        // Each view's right edge must be at or left of the next one's left edge, so icon, title
        // and arrow sit in one row without overlap; the layout above gives them real bounds.
        assertTrue(icon.getRight() <= title.getLeft() && title.getRight() <= arrow.getLeft());
    }

    @Test
    public void policyItemOpensThePolicyPage() {
        SettingActivity settings = openSettings();
        tapItem(settings, 7);
        Intent started = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(PolicyActivity.class.getName(), started.getComponent().getClassName());
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class, started).setup().get();
        AppStart.settle();
        // The page's title is the a3y string, and the web view's last loaded address must end with
        // this app's package name.
        assertEquals(policy.getString(R.string.a3y), ((android.widget.TextView) policy.findViewById(R.id.a35)).getText().toString());
        String loaded = Shadows.shadowOf((android.webkit.WebView) policy.findViewById(R.id.bk)).getLastLoadedUrl();
        assertTrue(loaded, loaded.endsWith(policy.getPackageName()));
    }

    @Test
    public void ratingOpensThisAppInTheStore() {
        SettingActivity settings = openSettings();
        unnamed.RateDialogFragment dialog = new unnamed.RateDialogFragment();
        // The dialog is shown and settled before its contentView is read, so the rate_now button
        // exists.
        dialog.showSafely(settings.getSupportFragmentManager());
        AppStart.settle();
        dialog.contentView.findViewById(R.id.rate_now).performClick();
        AppStart.settle();
        // The store page is started through the application, so it is read from the application's
        // shadow, not the activity's.
        Intent store = Shadows.shadowOf(settings.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=" + settings.getPackageName(), store.getDataString());
        assertEquals("com.android.vending", store.getComponent().getPackageName());
        // After the tap the rating dialog is gone from the settings screen's fragments.
        assertNull(unnamed.Navigator2.findFragment(settings, unnamed.RateDialogFragment.class));
    }
}

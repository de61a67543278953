/*
 * Click handler for the two buttons of a rating dialog, chosen by kind. Both close the dialog and
 * tag its content view with 0 or 1. Kind 0 updates stored preferences according to a saved mode.
 * Any other kind opens this app's store page, trying up to three intents from most to least
 * specific, and then sets a preference flag.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

public final class RateDialogClickListener implements View.OnClickListener {

    public final int kind;
    public final RateDialogFragment host;

    public RateDialogClickListener(RateDialogFragment fragment, int kind) {
        this.kind = kind;
        this.host = fragment;
    }

    @Override
    public final void onClick(View view) {
        RateDialogFragment fragment = this.host;
        switch (kind) {
            case 0 -> {
                String str = RateDialogFragment.TAG;
                fragment.closeDialog();
                fragment.contentView.setTag(0);
                Context context = fragment.context;

                SharedPreferences pref = AppPrefs.getPreferences(context);
                // The mode defaults to 0 when unset, which matches neither branch below, so
                // nothing more is stored.
                int mode = pref.getInt(KeyStrings.combine("", ""), 0);

                // Mode 1 with a stored count of 3 or more changes the mode to -2 and stops; with a
                // count of 2 it falls through and changes nothing, since the mode isn't 2.
                if (mode == 1 && AppPrefs.getStoredCount(context) >= 3) {
                    AppPrefs.setMode(context, -2);
                    return;
                }
                if (mode == 2) {
                    AppPrefs.setFlagOn(context);
                }
            }
            default -> {
                String str = RateDialogFragment.TAG;
                fragment.closeDialog();
                fragment.contentView.setTag(1);
                Context context = fragment.context;
                // Uses the host activity's package, so the page opened is this app's own store
                // listing.
                String packageName = fragment.getActivity().getPackageName();
                String sb = ExceptionFactory.concat("market://details?id=", packageName);
                String sb1 = ExceptionFactory.concat("https://play.google.com/store/apps/details?id=", packageName);
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The first attempt names the Play Store main activity explicitly; if that
                // activity is absent, ActivityNotFoundException leads to the fallbacks.
                intent.setClassName("com.android.vending", "com.google.android.finsky.activities.MainActivity");
                intent.setData(Uri.parse(sb));
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                    try {
                        // The second attempt lets the store package choose its own activity for
                        // the market URI.
                        Intent intent2 = new Intent("android.intent.action.VIEW");
                        intent2.setPackage("com.android.vending");
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent2.setData(Uri.parse(sb));
                        context.startActivity(intent2);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        // The last attempt opens the https listing in any handler; an exception
                        // here is not caught and leaves onClick.
                        Uri parse = Uri.parse(sb1);
                        Intent intent3 = new Intent("android.intent.action.VIEW", parse);
                        intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent3);
                    }
                }
                // Reached only after one of the three launches succeeds, because the last one is
                // unguarded.
                AppPrefs.setFlagOn(context);
            }
        }

    }
}

/*
 * A single click listener that does one of four things, chosen by type, and casts target, owner
 * and payload to whatever that branch expects. Type 0 dismisses a dialog and opens a store page
 * for a package name. Type 1 starts a given intent and then dismisses a dialog. Type 2 shares the
 * choice made in a chooser fragment and then moves to SettingActivity. Every other type toggles a
 * lock item and refreshes its label. An object of the wrong class for the chosen type fails with
 * ClassCastException on click.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageSaveActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.SettingActivity;

public final class ClickActionHandler implements View.OnClickListener {
    /**
     * Selects the onClick branch. Any value other than 0, 1 or 2 goes to the lock-toggle branch.
     */
    public final int type;
    public final Object payload;
    public final Object owner;
    public final Object target;

    /**
     * Fixes type 1: payload is the intent to start, owner is the activity that starts it, and
     * target is the dialog dismissed afterwards.
     */
    public ClickActionHandler(Intent payload, ImageSaveActivity activity, Dialog dialog) {
        this.type = 1;
        this.payload = payload;
        this.owner = activity;
        this.target = dialog;
    }

    public ClickActionHandler(Object target, Object owner, Object payload, int type) {
        this.type = type;
        this.target = target;
        this.owner = owner;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ((Dialog) target).dismiss();
                String packageName = (String) payload;
                // The same package name in two forms: a market scheme for the store app and a web
                // URL for the fallbacks.
                String marketUrl = "market://details?id=".concat(packageName);
                String webUrl = "https://play.google.com/store/apps/details?id=".concat(packageName);
                ImageSaveActivity imageSaveActivity = (ImageSaveActivity) owner;
                // When com.android.vending is installed, up to three attempts run in order, each
                // only if the one before threw. First the explicit store activity with the market
                // URI, then the web URL limited to the store package, then the web URL for any
                // handler. Otherwise only that last form is tried. Every attempt uses request code
                // 1.
                if (Analytics2.isPackageInstalled(imageSaveActivity, "com.android.vending")) {
                    try {
                        Uri uri = Uri.parse(marketUrl);
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setClassName("com.android.vending", "com.google.android.finsky.activities.MainActivity");
                        intent.setData(uri);
                        imageSaveActivity.startActivityForResult(intent, 1);
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Each failed attempt logs its own message, so the log shows how far the
                        // fallback chain got.
                        Logger2.log("Utils", "download app1");
                        try {
                            Uri uri = Uri.parse(webUrl);
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setPackage("com.android.vending");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(uri);
                            imageSaveActivity.startActivityForResult(intent, 1);
                        } catch (Exception e2) {
                            e2.printStackTrace();
                            Logger2.log("Utils", "download app2");
                            try {
                                Uri uri = Uri.parse(webUrl);
                                Intent intent = new Intent("android.intent.action.VIEW");
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.setData(uri);
                                imageSaveActivity.startActivityForResult(intent, 1);
                            } catch (Exception e3) {
                                e3.printStackTrace();
                                Logger2.log("Utils", "download app3");
                            }
                        }
                    }
                } else {
                    try {
                        Uri uri = Uri.parse(webUrl);
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(uri);
                        imageSaveActivity.startActivityForResult(intent, 1);
                    } catch (Exception e4) {
                        e4.printStackTrace();
                        Logger2.log("Utils", "download app4");
                    }
                }
                return;
            }
            case 1: {
                Intent intent = (Intent) payload;
                ImageSaveActivity imageSaveActivity = (ImageSaveActivity) owner;
                try {
                    // setFlags replaces any flags the intent already had with
                    // FLAG_ACTIVITY_NEW_TASK alone.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    imageSaveActivity.startActivityForResult(intent, 12);
                } catch (Exception e6) {
                    FeedbackUtils.reportException(e6);
                    e6.printStackTrace();
                    // Falls back to a system chooser with an empty title, under the same request
                    // code 12.
                    imageSaveActivity.startActivityForResult(Intent.createChooser(intent, ""), 12);
                }
                ((Dialog) target).dismiss();
                return;
            }
            case 2: {
                ChooserFragment chooserFragment = (ChooserFragment) target;
                FragmentActivity activity = chooserFragment.getActivity();
                // If the fragment is no longer attached to an activity, the click does nothing.
                if (activity != null) {
                    // Takes the item at the chooser's selectedIndex in the payload list and passes
                    // its position in the owner String array to ShareHelper.share.
                    ShareHelper.share(activity, ArrayUtils.indexOf((String[]) owner, ((ArrayList) payload).get(chooserFragment.selectedIndex)));
                    Context context = TransitionUtils.getAppContext();
                    // AppLocaleTask gets the application context rather than the activity, which
                    // is finished a few lines below.
                    BackgroundRunner.runOnIoDispatcher(new AppLocaleTask(context, 3));
                    Intent intent = new Intent(activity, SettingActivity.class);
                    intent.putExtra(Strings.get("", ""), true);
                    activity.startActivity(intent);
                    // Finishing right after startActivity replaces the current screen with
                    // SettingActivity.
                    activity.finish();
                }
                return;
            }
            default: {
                LockItem lockItem = (LockItem) target;
                // The new state is computed once and used for both the item and the label, so the
                // two cannot disagree.
                boolean locked = !lockItem.locked;
                lockItem.locked = locked;
                TextView textView = ((LockItemBinding) payload).rollAndLock;
                LockItemAdapter lockItemAdapter = (LockItemAdapter) owner;
                LockItemAdapter.updateText(textView, locked);
                BlurHolder blurHolder = lockItemAdapter.callback;
                // A refresh only happens when the adapter has a callback, and its controller must
                // be Refreshable or the cast fails.
                if (blurHolder != null) {
                    ((Refreshable) blurHolder.controller).refresh();
                }
                return;
            }
        }
    }
}

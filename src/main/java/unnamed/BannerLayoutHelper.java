/*
 * Singleton that manages one banner ad slot for whichever screen last asked for it. inflateInto
 * records that screen in pendingAction, then either shows an already loaded banner or starts a
 * load, optionally filling the container with a placeholder layout first, and always registers a
 * lifecycle observer on the activity. The static callback reads pendingAction at the moment a load
 * finishes, so load results go to the most recent screen, and nowhere once release has cleared it.
 * release also destroys the ad through the application context.
 */
package unnamed;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.GradientTextView;

public final class BannerLayoutHelper extends AdBannerController {

    /**
     * Single shared instance; the static block below wires its callback, so the callback exists
     * once the class is loaded.
     */
    public static final BannerLayoutHelper INSTANCE = new BannerLayoutHelper();
    /** The screen that waits for the banner (told when it is loaded). */
    public DeferredAction pendingAction;

    static {
        // The slot's events go to the screen waiting for the banner
        INSTANCE.callback = new AdCallback() {
            // Reads pendingAction at event time rather than capturing it, so a screen set after
            // the load began still receives the result.
            @Override
            public void onAdLoaded(Context context) {
                DeferredAction action = INSTANCE.pendingAction;
                if (action != null) action.onAdLoaded(context);
            }

            @Override
            public void onAdFailed(String error) {
                // As with success, a failure is dropped silently when no screen is waiting.
                DeferredAction action = INSTANCE.pendingAction;
                if (action != null) action.onAdFailed(error);
            }
        };
    }

    /** Puts the loaded banner into the screen's banner row. */
    public final void attach(HostActivity activity, ViewGroup viewGroup) {
        showAd(activity, viewGroup);
    }

    @Override
    public final String getAdUnitId(Context context) {
        // In a debuggable build the unit id is a fixed resolved string; otherwise it is the remote
        // config value stored under AppConfig2.configKey.
        if (Analytics2.isDebuggable(context)) {
            return Strings.resolve("", "");
        } else {
            AdManager adManager = AdManager.INSTANCE;
            AppConfig2.INSTANCE.getClass();
            return AdManager.getRemoteConfigString(context, AppConfig2.configKey);
        }
    }

    /**
     * Call on each screen that shows the banner; showPlaceholder only matters when no banner view
     * exists yet.
     */
    public final void inflateInto(HostActivity activity, ViewGroup viewGroup, boolean showPlaceholder) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Replaced on every call, so a newer screen takes over the load callbacks from an older
        // one.
        this.pendingAction = new DeferredAction(viewGroup, activity, 0);
        // A banner that is already loaded is shown at once and no new load starts.
        if (this.adView != null) {
            showAd(activity, viewGroup);
        } else {
            // The placeholder is shown only while a load is still pending.
            if (showPlaceholder) {
                int titleId = R.id.tv_banner_title;
                int previewId = R.id.iv_banner_preview;
                int actionId = R.id.iv_banner_action;
                int decorationId = R.id.iv_banner_decoration;
                int iconId = R.id.iv_banner_icon;
                int contentId = R.id.layout_banner_content;
                // Padding is cleared and old children removed so the placeholder fills the whole
                // container.
                viewGroup.setPadding(0, 0, 0, 0);
                String label = Strings.resolve("", "");
                viewGroup.removeAllViews();
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                // Inflated without a parent, with attachToRoot false; it is added by hand once
                // every required child is confirmed.
                FrameLayout root = (FrameLayout) layoutInflater.inflate(R.layout.banner_placeholder, null, false);
                // Each required child is looked up in turn (title, preview, action, icon, content,
                // decoration); the first one missing throws a NullPointerException whose message
                // ends with that view's resource name, and nothing is added to the container.
                if (((GradientTextView) ViewBindings.findChildViewById(root, titleId)) != null) {
                    if (((ImageView) ViewBindings.findChildViewById(root, previewId)) != null) {
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, actionId);
                        if (imageView != null) {
                            if (((AppCompatImageView) ViewBindings.findChildViewById(root, iconId)) != null) {
                                if (((ConstraintLayout) ViewBindings.findChildViewById(root, contentId)) != null) {
                                    if (((ImageView) ViewBindings.findChildViewById(root, decorationId)) != null) {
                                        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                                        viewGroup.addView(root);
                                        // Of the checked views, only the action image gets a click
                                        // listener, built from the activity and the resolved
                                        // label.
                                        imageView.setOnClickListener(new ClickListener(0, activity, label));
                                    } else {
                                        String resourceName = root.getResources().getResourceName(decorationId);
                                        throw new NullPointerException(Strings.resolve("", "").concat(resourceName));
                                    }
                                } else {
                                    String resourceName2 = root.getResources().getResourceName(contentId);
                                    throw new NullPointerException(Strings.resolve("", "").concat(resourceName2));
                                }
                            } else {
                                String resourceName3 = root.getResources().getResourceName(iconId);
                                throw new NullPointerException(Strings.resolve("", "").concat(resourceName3));
                            }
                        } else {
                            String resourceName4 = root.getResources().getResourceName(actionId);
                            throw new NullPointerException(Strings.resolve("", "").concat(resourceName4));
                        }
                    } else {
                        String resourceName5 = root.getResources().getResourceName(previewId);
                        throw new NullPointerException(Strings.resolve("", "").concat(resourceName5));
                    }
                } else {
                    String resourceName6 = root.getResources().getResourceName(titleId);
                    throw new NullPointerException(Strings.resolve("", "").concat(resourceName6));
                }
            }
            // Reached whether or not a placeholder was shown, but only when no banner view
            // existed.
            loadAd(activity);
        }

        // Added on both branches, including when the banner was already loaded.
        activity.getLifecycle().addObserver(new LifecycleCallback2(activity, 0));
    }

    @Override
    public final String getLogTag() {
        return Strings.resolve("", "");
    }

    /** No more ads (the user went Pro): the banner is destroyed and the waiting screen dropped. */
    public final void release(Activity activity) {
        // Cleared first so no later load result reaches the old screen.
        pendingAction = null;
        destroyAd(activity.getApplicationContext());
    }
}

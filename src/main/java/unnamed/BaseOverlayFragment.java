/*
 * Shows unlock panels for locked content items and removes them once the user is premium, as the
 * base for editor screens. showOverlay first hides any open panel. It then either fills the
 * primary panel with the item's availability message and OK and cancel listeners, or passes items
 * of type 2 to showSecondaryOverlay, which fills a narrower panel with one button. hideOverlays
 * reverses both and unhooks the button listeners. Every panel is looked up on host, so these calls
 * need onAttach to have run. Lifecycle callbacks log getScreenName, inflate getLayoutId, and
 * onStart hands the screen to the shared DialogShowHelper once per created view.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public abstract class BaseOverlayFragment extends Fragment implements ResultListener {
    public HostActivity host;
    /** The same activity as host (subclasses name it activity). */
    public HostActivity activity;
    
    public View overlayView;
    public Context appContext;
    public final DialogShowHelper manager = DialogShowHelper.INSTANCE;
    /**
     * Set on the first onStart after each view creation and cleared in onViewCreated, so
     * manager.show runs once per view, not on every return to the foreground.
     */
    public boolean started = false;
    public TextView messageView;
    public View okButton;
    public View cancelButton;
    /**
     * Key of the last type 1 item that already had an entry when showOverlay ran; it stays null
     * otherwise and is not cleared here.
     */
    public String lastPath = null;
    public int state = 0;
    public String tag;
    public boolean hidden;
    public ImageView iconStart;

    /**
     * Hides the w1 panel (animated, and only if it is visible) and the my and mz panels, then
     * unhooks the OK and cancel listeners so the last item's handlers stop firing. Either button
     * field can still be null if no panel was shown yet. Needs host to be set.
     */
    public final void hideOverlays() {
        View primary = host.findViewById(R.id.w1);
        if (ViewUtils.isVisibleState(primary)) {
            MathUtils.setVisibleAnimated(primary, false, false);
        }
        ViewUtils.setVisible(host.findViewById(R.id.my), false);
        ViewUtils.setVisible(host.findViewById(R.id.mz), false);
        if (okButton != null) {
            okButton.setOnClickListener(null);
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(null);
        }
    }

    public ImageView iconEnd;

    /** A setting changed (screens that registered for the app's settings): once the user is Pro the unlock overlays go. */
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // host is null before onAttach, and hideOverlays looks views up on it, so this check
        // guards calls that arrive before the fragment is attached.
        if (host != null && NetworkUtils.isPremium(appContext)) {
            hideOverlays();
        }
    }

    /** Redraws the screen's views after a change of state (the screens with more to refresh override it). */
    public void refreshViews() {
        View view = getView();
        if (view != null) {
            view.invalidate();
        }
    }
    
    public BaseOverlayFragment() {
        this.appContext = TransitionUtils.getAppContext();
    }

    public final Resources getAppResources() {
        // Falls back to the application's resources when the fragment is not added, because
        // getResources would throw there.
        return isAdded() ? getResources() : TransitionUtils.getAppContext().getResources();
    }

    public abstract String getScreenName();

    public final boolean isOverlayShowing() {
        // True if any of the three panels is showing. Like hideOverlays it dereferences host, so
        // only call it after onAttach.
        return ViewUtils.isShowing(host.findViewById(R.id.my))
                || ViewUtils.isShowing(host.findViewById(R.id.mz))
                || ViewUtils.isShowing(host.findViewById(R.id.w1));
    }

    
    public abstract int getLayoutId();

    public void showOverlay(ConfigItem item, String message) {
        if (item == null) {
            return;
        }
        hideOverlays();

        // Type 2 items get the one-button secondary panel instead; hideOverlays has already run,
        // so that path does not repeat it.
        if (item.type == 2) {
            showSecondaryOverlay(item);
            return;
        }

        // The label starts as the default and the first matching class check replaces it. A listed
        // type that extends another listed type must stay above it to keep its own label.
        String overlayLabel = Strings.get("", "");
        if (item instanceof ConfigItemV5) {
            overlayLabel = Strings.get("", "");
        } else if (item instanceof EffectItem2) {
            overlayLabel = Strings.get("", "");
        } else if (item instanceof JsonBackedItem) {
            overlayLabel = Strings.get("", "");
        } else if (item instanceof JsonRecord) {
            overlayLabel = Strings.get("", "");
        } else if (item instanceof TexturePackItem) {
            overlayLabel = Strings.get("", "");
        }
        // The label plus a fixed suffix forms the logged event name; the same label is also passed
        // to both click listeners.
        ViewUtils2.logEvent(overlayLabel.concat(Strings.get("", "")));

        overlayView = host.findViewById(R.id.my);
        overlayView.setVisibility(View.VISIBLE);
        messageView = (TextView) overlayView.findViewById(R.id.ab8);
        TextView bodyText = (TextView) overlayView.findViewById(R.id.l8);
        TextView buttonHeader = (TextView) overlayView.findViewById(R.id.ae7);
        // The header shows R.string.ly when AppPrefs.isEnabledForChannel returns true and
        // R.string.zn otherwise.
        buttonHeader.setText(AppPrefs.isEnabledForChannel(appContext) ? R.string.ly : R.string.zn);

        // When the key already has an entry, messageView keeps its earlier text, and only type 1
        // items record the key in lastPath.
        boolean isAvailable = NetworkUtils.hasEntry(appContext, item.key);
        if (isAvailable) {
            if (item.type == 1) {
                lastPath = item.key;
            }
        } else {
            // The cached task id picks the message: null gives a8v and -1 gives a2d. Any other id
            // shows as its number followed by a suffix, so 42 becomes "42" plus that suffix.
            Integer appliedTextureId = ResourceRepository.getInstance().getCachedTaskId(item.key);
            if (appliedTextureId == null) {
                messageView.setText(R.string.a8v);
            } else if (appliedTextureId == -1) {
                messageView.setText(R.string.a2d);
            } else {
                messageView.setText(appliedTextureId + Strings.get("", ""));
            }
        }

        bodyText.setText(message);

        okButton = overlayView.findViewById(R.id.go);
        BaseOverlayFragment fragment = this;
        // OK gets the mode 3 listener with the label; the cancel listener also receives the item
        // itself.
        okButton.setOnClickListener(new ClickListener(3, fragment, overlayLabel));

        cancelButton = overlayView.findViewById(R.id.f6);
        cancelButton.setOnClickListener(new ClickListener(fragment, item, overlayLabel));

        Animation slideUp = AnimationUtils.loadAnimation(appContext, R.anim.av);
        overlayView.startAnimation(slideUp);
    }

    /**
     * Fills and shows the mz panel, which has only an OK button; cancelButton keeps whatever view
     * an earlier showOverlay stored. Direct callers do not get hideOverlays first.
     */
    public final void showSecondaryOverlay(ConfigItem item) {
        // Uses the same first-match label choice as showOverlay but with more item classes; the
        // three classes on one branch share a label.
        String overlayLabel = Strings.get("", "");
        if (item instanceof ConfigItemV5) {
            overlayLabel = Strings.get("", "");
        } else if (item instanceof EffectItem2) {
            overlayLabel = Strings.get("", "");
        } else if (item instanceof JsonBackedItem) {
            overlayLabel = Strings.get("", "");
        } else if (item instanceof JsonRecord) {
            overlayLabel = Strings.get("", "");
        } else if (item instanceof JsonGradientSection) {
            overlayLabel = Strings.get("", "");
        } else if (item instanceof ListedDownloadItem) {
            overlayLabel = Strings.get("", "");
        } else if (item instanceof JsonObjectWrapper) {
            overlayLabel = Strings.get("", "");
        } else if (item instanceof ArchivePackItem) {
            overlayLabel = Strings.get("", "");
        } else if (item instanceof JsonBackedConfig || item instanceof FilterPackItem || item instanceof EffectPackItem) {
            overlayLabel = Strings.get("", "");
        } else if (item instanceof ItemEntry2) {
            overlayLabel = Strings.get("", "");
        } else if (item instanceof TexturePackItem) {
            overlayLabel = Strings.get("", "");
        }
        ViewUtils2.logEvent(overlayLabel.concat(Strings.get("", "")));

        View sideOverlay = host.findViewById(R.id.mz);
        sideOverlay.setVisibility(View.VISIBLE);
        TextView titleView = (TextView) sideOverlay.findViewById(R.id.ab8);
        TextView bodyView = (TextView) sideOverlay.findViewById(R.id.l8);
        titleView.setText(AppPrefs.isEnabledForChannel(appContext) ? R.string.ly : R.string.zn);

        // Both texts are capped at the screen width minus 80 dp as converted by dpToPx. For
        // example, if that conversion gives 240 on a 1080-pixel screen, the cap is 840 pixels.
        int maxWidth = ViewUtils2.getScreenWidth(appContext) - ViewUtils2.dpToPx(appContext, 80.0F);
        titleView.setMaxWidth(maxWidth);
        bodyView.setMaxWidth(maxWidth);

        okButton = sideOverlay.findViewById(R.id.go);
        okButton.setOnClickListener(new ClickListener(2, this, overlayLabel));

        Animation slideUp = AnimationUtils.loadAnimation(appContext, R.anim.av);
        sideOverlay.startAnimation(slideUp);
    }

    /**
     * Logs nothing when the screen name or the event is empty, and passes an empty extra as null.
     */
    public final void logEvent(String events, String extra) {
        String screenName = getScreenName();
        if (!TextUtils.isEmpty(screenName) && !TextUtils.isEmpty(events)) {
            ViewUtils2.logEventWithLabel(screenName, events, TextUtils.isEmpty(extra) ? null : extra);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Both fields point to the same activity; the cast throws ClassCastException for any other
        // activity type. The constructor's application context is then replaced by the attached
        // context.
        this.host = this.activity = (HostActivity) activity;
        this.appContext = this.requireContext();
        Logger2.log(Strings.get("", ""), this.getScreenName() + Strings.get("", ""));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A layout id of -1 means the screen has no layout, so no view is created.
        return this.getLayoutId() == -1 ? null : layoutInflater.inflate(this.getLayoutId(), viewGroup, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger2.log(this.getScreenName(), Strings.get("", ""));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger2.log(this.getScreenName(), Strings.get("", ""));
    }

    /**
     * Empty by default; screens that need the NotchInfo override it.
     */
    @Override
    public void onResult(NotchInfo info) {
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!this.started) {
            this.started = true;
            this.manager.show(this.host, this);
        }

        // The screen view is logged on every start, unlike manager.show.
        ViewUtils2.logScreenView(this.getScreenName());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (view != null) {
            // A clickable root consumes touches that no child handles, so they do not reach views
            // drawn beneath this fragment.
            view.setClickable(true);
        }

        super.onViewCreated(view, bundle);
        // Reset so the next onStart passes this new view's screen to the manager again.
        this.started = false;
        Logger2.log(this.getScreenName(), Strings.get("", "") + bundle);
    }
}

/*
 * Runs a loading screen that checks the network on a button press and then shows an ad. Ad
 * progress comes back through listeners placed on LifecycleDelegate's static fields, and a
 * MessageHandler receives the phase messages: initial request, display loading, wait and timeout.
 * The loading, ad-pending and restart flags decide what onPause and onResume do. When the fragment
 * is recreated, onSaveInstanceState and onViewCreated save and rebuild the item and those flags.
 * The fragment removes itself after an ad, when a restart is requested, when the watched
 * preference changes or when the user closes it.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.RingProgressView;

public class LoadingFragment extends BaseFragment implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * sent once the view is created
     */
    private static final int PHASE_INITIAL_REQUEST = 1;

    /**
     * sent when loading starts
     */
    private static final int PHASE_DISPLAY_LOADING = 2;

    /**
     * sent when the fragment pauses while loading
     */
    private static final int PHASE_WAIT = 3;

    /**
     * sent after the timeout has passed
     */
    private static final int PHASE_TIMEOUT = 4;

    /**
     * when set, the fragment is relaunched on resume
     */
    public boolean restartRequested;

    /**
     * set once an ad has been shown
     */
    public boolean adPending;

    /**
     * tag of this screen
     */
    public static final String SCREEN_NAME = Strings.decode("", "");

    /**
     * This is the item being loaded; only type 1 starts the ad flow in onClick. It is saved with
     * its subclass code and rebuilt from the bundle when it is null at view creation.
     */
    public ConfigItem pageState;

    /**
     * Appended to the analytics events and passed in the bundle to PurchaseLauncher.
     */
    public String filePath;

    /**
     * Created in onViewCreated. onClick and onPause use it, so they rely on the view having been
     * created.
     */
    public MessageHandler handler;

    /**
     * number of load attempts
     */
    public int retryCount = 0;

    /**
     * timeout
     */
    public int timeoutMs;

    /**
     * Set from DeviceCheck.delay() in onViewCreated.
     */
    public int adDelay = 0;

    /**
     * loading state
     */
    public boolean loading;

    /**
     * The view fields are bound in onViewCreated.
     */
    public AppCompatImageView backgroundView;
    public RingProgressView progressView;
    public AppCompatImageView statusIcon;

    public RingProgressView secondaryProgressView;
    public ImageView imageView;
    public TextView actionButton;
    public TextView titleView;
    public View primaryButton;
    public View footerView;

    /**
     * listener set on the ad slot
     */
    public final LoggerDelegate adListener = new LoggerDelegate(this, 5);

    /**
     * Registered with LifecycleDelegate together with adListener, both on a type-1 click and when
     * a loading state is restored. Both are cleared on close and in onDestroyView, so the static
     * delegate stops holding this fragment.
     */
    public final ViewStateHolder adCallback = new ViewStateHolder(this, 18);

    /**
     * Called on resume after an ad was shown.
     */
    public static void recordState(ConfigItem model) {
        String trackId = null;
        // For ListedDownloadItem or JsonRecord, only type 1 is recorded: the key is marked shown
        // and stamped with the current time. Every other item kind goes to
        // ResourceRepository.refreshItem instead.
        if (model instanceof ListedDownloadItem || model instanceof JsonRecord) {
            if (model.type == 1) {
                AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
                Context context = TransitionUtils.getAppContext();
                trackId = model.key;
                NetworkUtils.markShown(context, trackId);
                NetworkUtils.saveTimestamp(TransitionUtils.getAppContext(), trackId, System.currentTimeMillis());
            }
        } else {
            ResourceRepository.getInstance().refreshItem(model);
        }

    }

    @Override
    public final String getTrackingName() {
        return SCREEN_NAME;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.e7;
    }

    /**
     * click event
     */
    public final void onClick(View v) {
        // Clicks that arrive after the fragment has been detached are dropped, because every
        // branch needs the activity.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        int id = v.getId();
        // Logs an event with filePath and opens the purchase screen with filePath in the bundle.
        if (id == R.id.g9) {
            String useCacheMessage = Strings.decode("", "") + filePath;
            Analytics2.logEvent(useCacheMessage);
            Bundle bundle = new Bundle();
            bundle.putString(Strings.decode("", ""), filePath);
            PurchaseLauncher.launch((HostActivity) getActivity(), bundle, true);
            return;
        }
        if (id == R.id.hx) {
            String loadingMsg = Strings.decode("", "") + filePath;
            Analytics2.logEvent(loadingMsg);
            String encoded;
            String key;
            if (handler.hasMessages(PHASE_WAIT)) {
                encoded = "";
                key = "";
            } else {
                encoded = "";
                key = "";
            }
            Strings.decode(encoded, key);

            // With no item to load, the screen logs and removes itself instead of starting
            // anything.
            if (pageState == null) {
                String errorMessage = Strings.decode("", "");
                Logger2.log(SCREEN_NAME, errorMessage);
                Navigator2.removeFragment((HostActivity) getActivity(), LoadingFragment.class);
                return;
            }
            AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
            Context context = TransitionUtils.getAppContext();
            // Uses the application context, so the check works whatever state the fragment is in.
            // When it fails, the user sees the R.string.vl message.
            boolean networkConnected = ConfigurationUtils.isEnabled(context);
            if (!networkConnected) {
                FeedbackUtils.showMessageOnUiThread(0, getActivity().getString(R.string.vl));
                return;
            }
            switch (pageState.type) {
                case 1:
                    // The button is disabled first so a second tap cannot start another attempt.
                    // The listener and callback are registered before the ad is shown or loaded,
                    // so that results reach this fragment. The timeout message is queued timeoutMs
                    // after this.
                    ViewUtils.setEnabledState(primaryButton, false);
                    handler.sendEmptyMessage(PHASE_DISPLAY_LOADING);
                    loading = true;
                    retryCount++;
                    LifecycleDelegate adOne = LifecycleDelegate.instance;
                    LifecycleDelegate.listener = adListener;
                    LifecycleDelegate.registerCallback(adCallback);
                    handler.sendEmptyMessageDelayed(PHASE_TIMEOUT, timeoutMs);
                    // show a loaded ad, otherwise load one
                    if (adOne.ad != null) {
                        adOne.show(getActivity());
                        // Setting adPending makes the next onResume record the item and close the
                        // screen. It also makes onPause leave the handler alone.
                        adPending = true;
                        return;
                    }
                    adOne.load(getActivity());
                    break;
            }
        } else if (id == R.id.sr) {
            // Clears the static references first so LifecycleDelegate cannot call into a removed
            // fragment. It then drops any pending timeout or phase messages.
            LifecycleDelegate.listener = null;
            LifecycleDelegate.callback = null;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            Navigator2.removeFragment((HostActivity) getActivity(), getClass());
        }


    }

    @Override
    public final void onDestroyView() {
        // Undoes the registrations made in onViewCreated. The view then fades out over 200 ms, and
        // fillAfter keeps it transparent once the fade ends.
        super.onDestroyView();
        LifecycleDelegate.listener = null;
        LifecycleDelegate.callback = null;
        NetworkUtils.unregister(this);
        if (getView() != null) {
            AlphaAnimation anim = new AlphaAnimation(
                    1.0f, 0.0f);
            anim.setDuration(200);
            anim.setFillAfter(true);
            getView().startAnimation(anim);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Acts only during a load that is not waiting on an ad or a restart. Pausing at other
        // times leaves the queued messages in place.
        if (!loading || restartRequested || adPending) {
            return;
        }
        // Drops the pending timeout and other phases, then posts PHASE_WAIT so the handler can
        // react to the pause.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(PHASE_WAIT);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A requested restart takes precedence. Otherwise a returning ad records the item and
        // closes the screen, and with neither flag set nothing happens.
        if (restartRequested) {
            Navigator2.removeFragment((HostActivity) getActivity(), LoadingFragment.class);
        } else if (adPending) {
            recordState(pageState);
            Navigator2.removeFragment((HostActivity) getActivity(), LoadingFragment.class);
        }
    }

    /**
     * output fragment state
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is written without an item, so a recreated fragment then restores neither the
        // item nor the flags.
        if (pageState != null) {
            String sig = pageState.signature;
            if (pageState instanceof RemotePackItem) {
                // A RemotePackItem with no signature gets one built from AppConstants.sessionKey,
                // a decoded separator and the item key. Other kinds fall back to their url.
                if (TextUtils.isEmpty(sig)) {
                    String templateId = pageState.key;
                    sig = ColorMath.appendAndBuild(new StringBuilder().append(AppConstants.sessionKey).append(Strings.decode("", ""))
                            .append(templateId), "", "");
                }
            } else {
                if (TextUtils.isEmpty(sig)) {
                    sig = pageState.url;
                }
            }
            // Maps the subclass to the code that onViewCreated switches on: RemoteItemConfig 3,
            // EffectItem2 4, JsonResource 5, ConfigItemV5 6, TexturePackItem 7, ArchivePackItem
            // 16, and anything else 2. Code 2 is rebuilt as a RemotePackItem.
            int rawState = 2;
            ConfigItem currentItem = this.pageState;
            if (currentItem instanceof RemoteItemConfig) {
                rawState = 3;
            } else if (currentItem instanceof EffectItem2) {
                rawState = 4;
            } else if (currentItem instanceof JsonResource) {
                rawState = 5;
            } else if (currentItem instanceof ConfigItemV5) {
                rawState = 6;
            } else if (currentItem instanceof TexturePackItem) {
                rawState = 7;
            } else if (currentItem instanceof ArchivePackItem) {
                rawState = 16;
            }

            outState.putInt(Strings.decode("", ""), rawState);
            outState.putString(Strings.decode("", ""), pageState.key);
            outState.putInt(Strings.decode("", ""), pageState.type);
            // The value saved here as the signature is read back into url on restore.
            outState.putString(Strings.decode("", ""), sig);
            outState.putString(Strings.decode("", ""), pageState.checksum);
            outState.putBoolean(Strings.decode("", ""), adPending);
            outState.putBoolean(Strings.decode("", ""), loading);
            outState.putBoolean(Strings.decode("", ""), restartRequested);
        }
    }

    /**
     * binds the views and restores the saved state
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // init view element
        titleView = view.findViewById(R.id.af_);
        backgroundView = view.findViewById(R.id.td);
        progressView = view.findViewById(R.id.te);
        statusIcon = view.findViewById(R.id.tt);
        secondaryProgressView = view.findViewById(R.id.rc);
        imageView = view.findViewById(R.id.u0);
        actionButton = view.findViewById(R.id.hx);
        primaryButton = view.findViewById(R.id.g9);
        footerView = view.findViewById(R.id.acb);
        // All three buttons use LoadingClickListener, with modes 0, 1 and 2 for g9, hx and sr.
        view.findViewById(R.id.g9).setOnClickListener(new LoadingClickListener(this, 0));
        view.findViewById(R.id.hx).setOnClickListener(new LoadingClickListener(this, 1));
        view.findViewById(R.id.sr).setOnClickListener(new LoadingClickListener(this, 2));

        if (savedInstanceState != null) {
            // restore the state written in onSaveInstanceState
            if (pageState == null) {
                int stateType = savedInstanceState.getInt(Strings.decode("", ""), 2);
                ConfigItem model;
                switch (stateType) {
                    case 3:
                        model = new RemoteItemConfig();
                        break;
                    case 6:
                        model = new ConfigItemV5();
                        break;
                    case 5:
                        model = new JsonResource();
                        break;
                    case 4:
                        model = new EffectItem2();
                        break;
                    case 7:
                        model = new TexturePackItem();
                        break;
                    case 16:
                        model = new ArchivePackItem();
                        break;
                    default:
                        model = new RemotePackItem();
                        break;
                }
                pageState = model;
                pageState.type = savedInstanceState.getInt(Strings.decode("", ""), 1);
                pageState.key = savedInstanceState.getString(Strings.decode("", ""));
                pageState.url = savedInstanceState.getString(Strings.decode("", ""));
                pageState.checksum = savedInstanceState.getString(Strings.decode("", ""));
            }
            // The three flags are restored even when the item was already present.
            adPending = savedInstanceState.getBoolean(Strings.decode("", ""), false);
            loading = savedInstanceState.getBoolean(Strings.decode("", ""), false);
            restartRequested = savedInstanceState.getBoolean(Strings.decode("", ""), false);
        }

        // The f4 background is used only for a JsonResource that is not flagged. All other cases
        // clear the background.
        if (pageState instanceof JsonResource && !((JsonResource) pageState).flagged) {
            backgroundView.setBackgroundResource(R.drawable.f4);
        } else {
            backgroundView.setBackgroundDrawable(null);
        }

        ViewUtils.capitalizeFirst(actionButton, getContext());
        // The handler must exist before the first phase message is posted. It also has to be
        // created before onClick or onPause can use it.
        handler = new MessageHandler(this);
        // post event
        handler.sendEmptyMessage(PHASE_INITIAL_REQUEST);
        timeoutMs = DeviceCheck.getTimeout();
        String tag = FeedbackUtils.TAG;
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        // Stores 4000 under a decoded key in the DeviceCheck.prefName preferences on every view
        // creation.
        FlowUtils.saveInt(TransitionUtils.getAppContext(), DeviceCheck.prefName, Strings.decode("", ""), 4000);
        adDelay = DeviceCheck.delay();
        // A fragment recreated during a load registers again, because onDestroyView cleared the
        // static listener and callback.
        if (loading) {
            LifecycleDelegate.listener = adListener;
            LifecycleDelegate.registerCallback(adCallback);
        }
        // This registration is undone by NetworkUtils.unregister in onDestroyView.
        NetworkUtils.register(LoadingFragment.this);
        if (!TextUtils.isEmpty(filePath)) {
            Analytics2.logEvent(Strings.decode("", "") + filePath);
        }
    }

    /**
     * relaunches the fragment when the watched preference changes
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Any other key is ignored. A match removes the fragment whatever loading state it is in.
        if (TextUtils.equals(key, Strings.decode("", ""))) {
            Navigator2.removeFragment((HostActivity) getActivity(), LoadingFragment.class);
        }
    }
}

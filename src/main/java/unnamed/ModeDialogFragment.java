/*
 * Dialog fragment whose layout, bindings and button wiring depend on an integer mode computed
 * once. In modes 1 and 2 an action puts a button into a loading state and shows or loads
 * LifecycleDelegate's ad, with this fragment's listener and observer attached to the delegate's
 * static fields. Three flags (adRequested, adShown, rewardGranted) are saved and restored with
 * instance state. On resume, pause and cancel they decide whether to post a SelectionEvent
 * carrying the mode, dismiss, or restore the button. The fragment registers with NetworkUtils in
 * onViewCreated and unregisters in onDestroyView.
 */
package unnamed;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

public final class ModeDialogFragment extends androidx.fragment.app.DialogFragment implements SharedPreferences.OnSharedPreferenceChangeListener {
    public static final String TAG;
    /**
     * Property keys for the lazy bindings: index 0 for windowBinding, 1 for modeOneBinding and 2
     * for modeTwoBinding.
     */
    public static final ConfigMarker[] delegatedProperties;
    public static final WindowWrapper Companion;
    public CallbackDispatcher dispatcher;
    public LazyValueProvider valueProvider;
    /**
     * rewardGranted leads to a SelectionEvent on resume or cancel. adShown is set when an already
     * loaded ad is shown. adRequested is set by showLoading.
     */
    public boolean rewardGranted;
    public boolean adShown;
    public boolean adRequested;
    /**
     * Delay in milliseconds, from DeviceCheck.getTimeout, before the DispatchRunnable posted by
     * showLoading runs.
     */
    public int delayMillis;
    public final LazyBinding windowBinding = new LazyBinding(new ViewBindingFactory(23), null);
    public final LazyBinding modeOneBinding = new LazyBinding(new ViewBindingFactory(24), null);
    public final LazyBinding modeTwoBinding = new LazyBinding(new ViewBindingFactory(25), null);
    /**
     * The mode is computed lazily once, so the layout and bindings stay consistent for the life of
     * this instance.
     */
    public final Lazy mode = ViewUtils2.lazy(new ModeInitializer(this, 6));
    public final LoggerDelegate listener = new LoggerDelegate(this, 6);
    public final ModeObserver observer = new ModeObserver(this, 22);

    static {
        StringDecoder.decode("", "");
        TAG = StringDecoder.decode("", "");
        KTypeReference property = new KTypeReference(ModeDialogFragment.class, StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        kotlin.jvm.internal.Reflection.property1(property);
        delegatedProperties = new ConfigMarker[]{property,
                new KTypeReference(ModeDialogFragment.class, StringDecoder.decode("", ""), StringDecoder.decode("", "")),
                new KTypeReference(ModeDialogFragment.class, StringDecoder.decode("", ""), StringDecoder.decode("", ""))};
        Companion = new WindowWrapper(25);
    }

    /**
     * Catches and prints any exception from dismiss, so lifecycle and preference callbacks can
     * call it without crashing.
     */
    public final void dismissSafely() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final RingProgressBinding getModeOneBinding() {
        ConfigMarker property = delegatedProperties[1];
        return (RingProgressBinding) this.modeOneBinding.get(this, property);
    }

    public final RingBinding getModeTwoBinding() {
        ConfigMarker property = delegatedProperties[2];
        return (RingBinding) this.modeTwoBinding.get(this, property);
    }

    public final int getMode() {
        return ((Number) this.mode.getValue()).intValue();
    }

    /**
     * The delegate's static listener and pending ad are cleared even when there is no view. The
     * button is then restored: loading hidden, button enabled, label reset. Mode 0 has no such
     * button.
     */
    public final void resetView() {
        LifecycleDelegate delegate = LifecycleDelegate.INSTANCE;
        LifecycleDelegate.listener = null;
        LifecycleDelegate.pendingAd = null;
        if (isAdded() && getView() != null) {
            int mode = getMode();
            if (mode == 1) {
                ViewUtils.setVisible(getModeOneBinding().loadingView, false);
                ViewUtils.setEnabledState(getModeOneBinding().actionButton, true);
                ViewUtils.setTextIfNotEmpty(getModeOneBinding().actionLabel, getString(R.string.a9b));
            } else if (mode == 2) {
                ViewUtils.setVisible(getModeTwoBinding().loadingView, false);
                ViewUtils.setEnabledState(getModeTwoBinding().actionButton, true);
                ViewUtils.setTextIfNotEmpty(getModeTwoBinding().actionLabel, getString(R.string.a9b));
            }
        }
    }

    /**
     * When offline, this only shows a message and sets no flag. Otherwise it shows the loading
     * state, marks adRequested and attaches the listener and observer. It then schedules the
     * DispatchRunnable and either shows or loads the ad. Attaching before show or load lets the
     * delegate's callbacks reach this fragment.
     */
    public final void showLoading() {
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        if (!ConfigurationUtils.isConnected(TransitionUtils.getAppContext())) {
            FeedbackUtils.showMessageOnUiThread(0, requireContext().getString(R.string.vl));
            return;
        }
        if (isAdded() && getView() != null) {
            int mode = getMode();
            if (mode != 1) {
                if (mode == 2) {
                    ViewUtils.setVisible(getModeTwoBinding().loadingView, true);
                    ViewUtils.setEnabledState(getModeTwoBinding().actionButton, false);
                    ViewUtils.setTextIfNotEmpty(getModeTwoBinding().actionLabel, getString(R.string.a0x));
                }
            } else {
                ViewUtils.setVisible(getModeOneBinding().loadingView, true);
                ViewUtils.setEnabledState(getModeOneBinding().actionButton, false);
                ViewUtils.setTextIfNotEmpty(getModeOneBinding().actionLabel, getString(R.string.a0x));
            }
        }
        this.adRequested = true;
        LifecycleDelegate delegate = LifecycleDelegate.INSTANCE;
        LifecycleDelegate.listener = this.listener;
        LifecycleDelegate.register(this.observer);
        View view = getView();
        if (view != null) {
            View rootView = view.getRootView();
            if (rootView != null) {
                rootView.postDelayed(new DispatchRunnable(this, 16), (long) this.delayMillis);
            }
        }
        FragmentActivity activity = getActivity();
        // Without an activity, the loading state and the scheduled runnable stay, but no ad is
        // shown or loaded.
        if (activity == null) {
            return;
        }
        // Show right away when an ad is already loaded, otherwise start loading one.
        if (delegate.ad != null) {
            delegate.show(activity);
            this.adShown = true;
            return;
        }
        delegate.load(activity);
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        if (getMode() != 0) {
            LifecycleDelegate.listener = null;
            LifecycleDelegate.pendingAd = null;
            if (this.rewardGranted) {
                EventBus2.INSTANCE.forClass(SelectionEvent.class).post(new SelectionEvent(getMode()));
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE.
        setStyle(1, R.style.hs);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        int mode = getMode();
        // Layout by mode: 1 uses ci, 2 uses cj, anything else uses ch.
        int i = R.layout.ch;
        if (mode != 1) {
            if (mode == 2) {
                i = R.layout.cj;
            }
        } else {
            i = R.layout.ci;
        }
        return layoutInflater.inflate(i, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The static delegate fields are cleared so they no longer refer to this fragment's
        // listener after its view is gone.
        LifecycleDelegate delegate = LifecycleDelegate.INSTANCE;
        LifecycleDelegate.listener = null;
        LifecycleDelegate.pendingAd = null;
        NetworkUtils.unregister(this);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // If an ad was requested but neither shown nor rewarded when the user leaves, the button
        // is restored so it works again on return.
        if (getMode() != 0 && this.adRequested && !this.rewardGranted && !this.adShown) {
            resetView();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // FLAG_LAYOUT_NO_LIMITS lets the dialog window extend beyond the screen bounds
                // before immersive mode is applied.
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                FeedbackUtils.setImmersiveWindow(window);
            }
        }
        if (getMode() != 0) {
            // The observer is re-registered and pending delegate events are flushed; any exception
            // is ignored so resume continues.
            try {
                LifecycleDelegate delegate = LifecycleDelegate.INSTANCE;
                LifecycleDelegate.register(this.observer);
                LifecycleDelegate.flushPending();
            } catch (Exception ignored) {
            }
            // Example: on returning from an ad with a reward in mode 2, a SelectionEvent(2) is
            // posted and the dialog closes. A shown ad without a reward only closes it.
            if (this.rewardGranted) {
                EventBus2.INSTANCE.forClass(SelectionEvent.class).post(new SelectionEvent(getMode()));
                dismissSafely();
            } else if (this.adShown) {
                dismissSafely();
            }
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "outState");
        super.onSaveInstanceState(bundle);
        // The three flags are saved under the keys onViewCreated reads them back from.
        bundle.putBoolean(StringDecoder.decode("", ""), this.adShown);
        bundle.putBoolean(StringDecoder.decode("", ""), this.adRequested);
        bundle.putBoolean(StringDecoder.decode("", ""), this.rewardGranted);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        // A change to one particular preference key closes the dialog.
        if (TextUtils.equals(str, StringDecoder.decode("", ""))) {
            dismissSafely();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Flags are restored before the buttons are wired, so a recreated dialog keeps its request
        // state.
        if (bundle != null) {
            this.adShown = bundle.getBoolean(StringDecoder.decode("", ""), false);
            this.adRequested = bundle.getBoolean(StringDecoder.decode("", ""), false);
            this.rewardGranted = bundle.getBoolean(StringDecoder.decode("", ""), false);
        }
        int mode = getMode();
        if (mode != 1) {
            // Mode 0 uses windowBinding and logs a page view. Mode 2 wires close and action
            // buttons without logging. Mode 1 logs and wires three buttons.
            if (mode != 2) {
                ViewUtils2.logEvent(AnalyticsEvent2.PV, StringDecoder.decode("", ""));
                ((WindowBinding) this.windowBinding.get(this, delegatedProperties[0])).primaryButton.setOnClickListener(new UnwatermarkClickListener(this, 2));
                ((WindowBinding) this.windowBinding.get(this, delegatedProperties[0])).secondaryButton.setOnClickListener(new UnwatermarkClickListener(this, 3));
            } else {
                getModeTwoBinding().closeButton.setOnClickListener(new UnwatermarkClickListener(this, 0));
                getModeTwoBinding().actionButton.setOnClickListener(new UnwatermarkClickListener(this, 1));
            }
        } else {
            ViewUtils2.logEvent(AnalyticsEvent2.PV, StringDecoder.decode("", ""));
            getModeOneBinding().closeButton.setOnClickListener(new UnwatermarkClickListener(this, 4));
            getModeOneBinding().secondaryButton.setOnClickListener(new UnwatermarkClickListener(this, 5));
            getModeOneBinding().actionButton.setOnClickListener(new UnwatermarkClickListener(this, 6));
        }
        this.delayMillis = DeviceCheck.getTimeout();
        // DeviceCheck.refresh() has no counterpart in the tree (DeviceCheck's server values are read from the
        // preferences on each call, nothing holds them to refresh): kept as it was, not compiled
        /* DeviceCheck.refresh(); */
        if (this.adRequested) {
            LifecycleDelegate delegate = LifecycleDelegate.INSTANCE;
            LifecycleDelegate.listener = this.listener;
            LifecycleDelegate.register(this.observer);
        }
        NetworkUtils.register(this);
    }
}

/*
 * Fragment for a trial-offer page: the presenter pushes offer lists into updateTrialInfo, which
 * fills the count, title and progress texts, or shows an ad-unlock dialog when the list is empty.
 * Clicks and dialog results go through onTrialClick, which picks between the ad flow and closing
 * the page from the lazily read premium flag. After a purchase, onPurchaseFinished logs analytics
 * events with the current offer's description and then routes according to the host activity and
 * the lazily read source. trialInfo and guideDialog are shared state that persists across these
 * calls.
 */
package unnamed;
import kotlin.Lazy;
import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageFreeActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.NewUserGuideActivity;

public final class FreeTrialFragment extends MvpFragment<TrialView, TrialPresenter> implements TrialView {
    /**
     * Assigned once in the static block at the end of the class.
     */
    public static final String TRACKING_NAME;
    /**
     * Holds the single property reference that getBinding passes to bindingDelegate.
     */
    public static final ConfigMarker[] delegatedProperties;
    /**
     * Only showProDialog and showAdUnlockDialog assign this, and nothing resets it, so once any
     * dialog has been shown, showProDialog does nothing for the life of this fragment.
     */
    public AlertDialogFragment guideDialog;
    /**
     * First offer from the latest non-empty list; an earlier offer stays here when a new list's
     * first element is null.
     */
    public TrialInfo trialInfo;
    /**
     * Computed on the first getSource call and reused afterward, so the source cannot change while
     * the fragment lives.
     */
    public final Lazy sourceLazy = ViewUtils2.lazyOf(new TrialLazyInit(this, 0));
    public final LazyBinding bindingDelegate = new LazyBinding(new ViewBindingFactory(15), null);
    /**
     * Read through isPremium; like the source, it is computed once, so every branch on it takes
     * the same side for this fragment.
     */
    public final Lazy premiumLazy = ViewUtils2.lazyOf(new TrialLazyInit(this, 1));

    @Override
    public void updateTrialInfo(ArrayList arrayList, long l) {
        // The presenter may call back after the view is gone, and every later step writes into the
        // view binding.
        if (this.getView() == null) {
            return;
        }

        // An empty offer list replaces the page content with the ad-unlock dialog.
        if (arrayList.isEmpty()) {
            this.showAdUnlockDialog();
            return;
        }

        // IoScheduler.filterActive(list, time, true) exists nowhere and TrialInfo has no time of its own to
        // filter on, so the offers are taken as they come
        List filteredTrialList = arrayList;
        TrialInfo firstFilteredTrialItem = (TrialInfo) ListHelper.firstOrNull(filteredTrialList);
        // The list is known to be non-empty, so a null here means its first element is null; the
        // previous trialInfo is then kept and an IllegalStateException is reported, not thrown.
        if (firstFilteredTrialItem != null) {
            this.trialInfo = firstFilteredTrialItem;
        } else {
            TrialInfo trialInfoObject = this.trialInfo;
            FeedbackUtils.reportException(new IllegalStateException(Strings.decode("", "") + trialInfoObject));
        }

        TrialInfo trial = this.trialInfo;
        // With no offer from this call or an earlier one, onTrialClick either starts the ad flow
        // or closes the page.
        if (trial == null) {
            this.onTrialClick();
            return;
        }

        // One count feeds three texts: countText through R.string.m8, and progressText and
        // limitText through R.string.fi.
        int trialUsageCount = trial.count;
        this.getBinding().countText.setText((CharSequence)this.getString(R.string.m8, Integer.valueOf(trialUsageCount)));
        String descriptionKey;
        // Pro is checked before ad, so an offer for which both isPro and isAd are true gets the
        // R.string.m2 title; any other offer falls through to R.string.m1.
        if (trial.isPro()) {
            descriptionKey = this.getString(R.string.m2, trial.description);
        } else if (trial.isAd()) {
            descriptionKey = this.getString(R.string.m0, trial.description);
        } else {
            descriptionKey = this.getString(R.string.m1, trial.description);
        }

        this.getBinding().titleText.setText((CharSequence)descriptionKey);
        this.getBinding().progressText.setText((CharSequence)this.getString(R.string.fi, Integer.valueOf(trialUsageCount)));
        this.getBinding().limitText.setText((CharSequence)this.getString(R.string.fi, Integer.valueOf(trialUsageCount)));
        this.getBinding().progressText.setVisibility(View.VISIBLE);
        this.getBinding().titleText.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        if (this.getView() == null) {
            return;
        }
        // Hides only the loading view; it is skipped once the view is destroyed.
        ViewUtils.setVisible(this.getBinding().loadingView, false);
    }

    @Override
    public void onPurchaseFinished(boolean success, boolean primaryFrom) {
        String trialDescription;
        TrialInfo trial;
        Bundle args;
        UnlockType unlockType;
        NewUserGuideActivity guideInstance = null;
        // The order is: log an unlock-window event, log the success events, post a reset event,
        // then route to the host. A guide host completes the guide; other hosts remove this page,
        // then may save and exit, and otherwise open the text screen on success.
        args = this.getArguments();
        // With no arguments, or no value under that key, unlockType is null and no unlock-window
        // event is logged.
        unlockType = (UnlockType)(args != null ? args.getSerializable(Strings.decode("", "")) : null);
        if (unlockType != null) {
            // Any unlock type other than PRO is logged as the ad unlock window.
            AnalyticsEvent2 proEvent2 = unlockType == UnlockType.PRO ? AnalyticsEvent2.ProUnlockWindow : AnalyticsEvent2.AdUnlockWindow;
            ViewUtils2.logEvent(proEvent2, Strings.decode("", ""));
        }
        trial = this.trialInfo;
        // Every event below carries this description, or a fixed fallback label when there is no
        // offer.
        trialDescription = trial != null ? trial.describe() : Strings.decode("", "");
        AnalyticsEvent2 eventSuccess = AnalyticsEvent2.Success_TrialInstructionPage;
        String biMonetizeLabel = this.getSource();
        // A null source is replaced so the logged label is never null.
        biMonetizeLabel = biMonetizeLabel == null ? "" : biMonetizeLabel;
        Pair[] eventSuccess2 = new Pair[2];
        eventSuccess2[0] = new Pair(Strings.decode("", ""), trialDescription);
        eventSuccess2[1] = new Pair(Strings.decode("", ""), String.valueOf(primaryFrom));
        ViewUtils2.logEventWithParams(eventSuccess, biMonetizeLabel, eventSuccess2);
        AnalyticsEvent2 clickSuccess = AnalyticsEvent2.Click_PurchaseSuccess;
        String premiumPurchaseSource = this.getSource();
        String premiumEventName = StringBuilders.concat("", "", premiumPurchaseSource, new StringBuilder());
        Pair[] clickSuccessParams = new Pair[2];
        clickSuccessParams[0] = new Pair(Strings.decode("", ""), trialDescription);
        clickSuccessParams[1] = new Pair(Strings.decode("", ""), String.valueOf(primaryFrom));
        ViewUtils2.logEventWithParams(clickSuccess, premiumEventName, clickSuccessParams);
        // The guide-process event needs both a NewUserGuideActivity host and primaryFrom true; the
        // earlier events are logged in every case.
        if (this.listener instanceof NewUserGuideActivity && primaryFrom) {
            AnalyticsEvent2 guideProcessEvent = AnalyticsEvent2.GuideProcess_PurchaseSuccess;
            String premiumPurchaseSource2 = this.getSource();
            String freeTrialPurchaseEvent = ColorMath.build(ColorMath.toKey(premiumPurchaseSource2), "", "");
            Pair[] guideProcessEventParams = new Pair[2];
            guideProcessEventParams[0] = new Pair(Strings.decode("", ""), trialDescription);
            guideProcessEventParams[1] = new Pair(Strings.decode("", ""), Strings.decode("", ""));
            ViewUtils2.logEventWithParams(guideProcessEvent, freeTrialPurchaseEvent, guideProcessEventParams);
        }
        // The reset event is posted only when selectEditingItem returns true, and before any
        // routing below.
        if (EditorUtils.selectEditingItem()) {
            EventBus2.INSTANCE.forType(ResetEvent.class).post(new ResetEvent(6));
        }
        if (this.listener instanceof NewUserGuideActivity) {
            // The instanceof test already proves listener non-null, so a guide host always
            // completes here and returns, skipping removal and the routing below.
            if (this.listener != null) {
                guideInstance = (NewUserGuideActivity)this.listener;
            }
            if (guideInstance != null) {
                guideInstance.completeGuide(success);
                return;
            }
        } else {
            // Other hosts first remove this page, then fall through to the source-specific
            // routing.
            Navigator2.removeFragment(this.listener, FreeTrialFragment.class);
        }
        // For one specific source, an EditImageActivity or ImageFreeActivity host saves and exits
        // instead of opening the next screen.
        if (Intrinsics.areEqual((Object)this.getSource(), (Object)Strings.decode("", ""))) {
            HostActivity currentHost = this.listener;
            EditImageActivity editActivity = currentHost instanceof EditImageActivity ? (EditImageActivity) currentHost : null;
            if (editActivity != null) {
                editActivity.saveAndExit();
                return;
            }
            ImageFreeActivity freeActivity = currentHost instanceof ImageFreeActivity ? (ImageFreeActivity) currentHost : null;
            if (freeActivity != null) {
                freeActivity.saveAndExit();
                return;
            }
        }
        // Only a successful purchase resets the preference flag and opens TextFragment over
        // android.R.id.content.
        if (success) {
            AppPrefs.INSTANCE.resetFlag((Context)this.appContext);
            Navigator2.addFragment(this.listener, TextFragment.class, null, android.R.id.content, true);
        }
    }

    @Override
    public void showProDialog() {
        // Unlike showAdUnlockDialog, this refuses to replace an existing dialog.
        if (this.guideDialog != null) {
            return;
        }

        if (this.getView() == null) {
            return;
        }

        this.guideDialog = new AlertDialogFragment();
        this.guideDialog.title = this.getResources().getString(R.string.wl);
        this.guideDialog.type = 1;
        this.guideDialog.iconRes = R.drawable.qv;
        this.guideDialog.cancelable = true;

        this.guideDialog.buttonText = this.getResources().getString(R.string.dw);
        this.guideDialog.listener = new TrialDialogListener(this, 0);
        AlertDialogFragment confirmDialog = this.guideDialog;
        FragmentManager manager = this.getChildFragmentManager();
        // Throws at once if the child fragment manager is null, before show is called.
        Intrinsics.checkNotNullExpressionValue((Object)manager, (String)"getChildFragmentManager(...)");
        confirmDialog.show(manager);
    }

    @Override
    public String getTrackingName() {
        return TRACKING_NAME;
    }

    @Override
    public int getLayoutId() {
        return R.layout.cw;
    }

    @Override
    public TrialPresenter createPresenter(MvpFragment m) {
        TrialView trialInfoUpdate = (TrialView)m;
        // Each call builds a new TrialPresenter with the flag set to true.
        return new TrialPresenter(true);
    }

    public ExportPanelBinding getBinding() {
        // Resolves the binding through the delegate, with delegatedProperties[0] as the property
        // reference.
        return (ExportPanelBinding)this.bindingDelegate.getValue((Object)this, delegatedProperties[0]);
    }

    public String getSource() {
        return (String)this.sourceLazy.getValue();
    }

    public boolean isPremium() {
        // Unboxes the lazily computed Boolean, so the lazy value must not be null.
        return (Boolean)this.premiumLazy.getValue();
    }

    public boolean onTrialClick() {
        // Since watchAdToUnlock tests isPremium again and the value is fixed, a call from here
        // always takes its animation branch. A non-premium user closes the page instead. The
        // method returns true on both paths.
        if (this.isPremium()) {
            this.watchAdToUnlock();
        } else {
            Navigator2.removeFragment((HostActivity)this.getActivity(), FreeTrialFragment.class);
        }

        return true;
    }

    @Override
    public void showAdUnlockDialog() {
        if (this.getView() == null) {
            return;
        }

        // Replaces any existing guideDialog without checking it, so this dialog can appear even
        // after the pro dialog has been shown.
        this.guideDialog = new AlertDialogFragment();
        this.guideDialog.title = this.getResources().getString(R.string.vm);
        this.guideDialog.type = 3;
        this.guideDialog.iconRes = R.drawable.sl;
        this.guideDialog.cancelable = true;

        this.guideDialog.buttonText = this.getResources().getString(R.string.wy);
        this.guideDialog.listener = new TrialDialogListener(this, 1);
        AlertDialogFragment confirmDialog = this.guideDialog;
        FragmentManager manager = this.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue((Object)manager, (String)"getChildFragmentManager(...)");
        confirmDialog.show(manager);
    }

    public void watchAdToUnlock() {
        // Non-premium path: remove the page, then start the purchase flow with the source in the
        // bundle; the last argument is always true here because the premium flag is fixed.
        if (!this.isPremium()) {
            Navigator2.removeFragment((HostActivity)this.getActivity(), FreeTrialFragment.class);
            // requireActivity throws when the fragment is detached, so the purchase launch is
            // skipped if the fragment is no longer added.
            if (!this.isAdded()) {
                return;
            }

            HostActivity host = (HostActivity)this.requireActivity();
            String sourceCached = this.getSource();
            Pair[] navPairs = new Pair[1];
            navPairs[0] = new Pair(Strings.decode("", ""), sourceCached);
            Bundle navParams = androidx.core.os.BundleKt.bundleOf(navPairs);
            PurchaseLauncher.launch(host, navParams, !this.isPremium());
        } 
        else {
            // Premium path: swap the content for the progress view and play the ad-progress
            // animation, with an AnimationListener registered on it first.
            this.getBinding().progressView.setVisibility(View.VISIBLE);
            this.getBinding().contentView.setVisibility(View.GONE);
            this.getBinding().adProgress.addAnimatorListener(new AnimationListener(this, 2));
            this.getBinding().adProgress.playAnimation();
        }
    }

    @Override
    public void onDialogResult(int result) {
        // Only result 0 acts, and only while the fragment is attached and has a view; every other
        // result is ignored.
        if (this.isAdded() && this.getView() != null && result == 0) {
            this.onTrialClick();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter((Object)view, (String)"view");
        super.onViewCreated(view, bundle);
        this.getBinding().banner.setOnClickListener(new SimpleClickListener(1));
        // Both events are logged on each view creation, so recreating the view logs them again.
        ViewUtils2.logEvent(AnalyticsEvent2.Click_FreeTrialBanner, this.getSource());
        ViewUtils2.logEvent(AnalyticsEvent2.Click_PurchaseSource, Strings.decode("", "") + this.getSource());
        // Placeholder count shown until updateTrialInfo overwrites countText and limitText with
        // the offer's real count.
        int trialCount = 0x3;
        this.getBinding().countText.setText((CharSequence)this.getString(R.string.m8, trialCount));
        this.getBinding().limitText.setText((CharSequence)this.getString(R.string.fi, trialCount));
        // The three options share one listener class and differ only by index 0, 1 and 2.
        this.getBinding().optionOne.setOnClickListener(new TrialPageClickListener(this, 0));
        this.getBinding().optionNormal.setOnClickListener(new TrialPageClickListener(this, 1));
        this.getBinding().optionThree.setOnClickListener(new TrialPageClickListener(this, 2));
    }

    static {
        // Sets the tracking name and builds the single property reference that bindingDelegate is
        // read with.
        String decoded = Strings.decode("", "");
        TRACKING_NAME = decoded;
        KTypeReference mutableProperty = new KTypeReference(FreeTrialFragment.class, Strings.decode("", ""), Strings.decode("", ""));
        delegatedProperties = new ConfigMarker[]{mutableProperty};
    }
}

/*
 * Loading screen fragment that shows a shimmering placeholder over an ad area next to a list, and
 * swaps in a native ad from one of two slots once one is ready. onCreateView binds the views.
 * onViewCreated sets up the list and the shimmer and registers an AdStateListener on
 * NativeAdSlot's callback holder, which onDestroyView clears. onResume either hides the loading
 * views for pro users, or starts a load in the second slot and shows an ad if either slot already
 * has one. A static helper sorts a load time in milliseconds into a range label and logs it as an
 * analytics event.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.Shimmer;
import com.skydoves.androidveil.VeilLayout;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.CenterLayoutManager;

public final class VeilLoadingFragment extends Fragment {
    /**
     * Set in onCreateView and used by every later callback, so it is null before the view exists.
     */
    public VeilLoadingBinding binding;
    public final ColorAdapter adapter = new ColorAdapter(2);
    /**
     * Saved in onSaveInstanceState and restored in onViewCreated, with 0 as the default.
     */
    public int scrollPosition = 0;

    public static final void updateLoadingTimeText(VeilLoadingFragment fragment, long loadingEndTime) {
        // Integer division truncates toward zero, so 2500 ms gives 2, inputs from -1999 to -1000
        // ms give -1, and -999 to 999 ms give 0.
        long loadingTimeSeconds = loadingEndTime / 1000;
        String timeRange;
        if (loadingTimeSeconds == -1) {
            timeRange = Strings.decode("", "");
        } else if (0 <= loadingTimeSeconds && loadingTimeSeconds < 2) {
            timeRange = Strings.decode("", "");
        } else if (1 <= loadingTimeSeconds && loadingTimeSeconds < 3) {
            timeRange = Strings.decode("", "");
        } else if (2 <= loadingTimeSeconds && loadingTimeSeconds < 4) {
            timeRange = Strings.decode("", "");
        } else if (3 <= loadingTimeSeconds && loadingTimeSeconds < 5) {
            timeRange = Strings.decode("", "");
        } else if (4 <= loadingTimeSeconds && loadingTimeSeconds < 6) {
            timeRange = Strings.decode("", "");
        } else if (5 <= loadingTimeSeconds && loadingTimeSeconds < 11) {
            timeRange = Strings.decode("", "");
        } else if (10 <= loadingTimeSeconds && loadingTimeSeconds < 21) {
            timeRange = Strings.decode("", "");
        } else {
            timeRange = Strings.decode("", "");
        }
        // The chosen label is logged as the parameter of the LanguageGuide_AdLoadingTime event.
        ViewUtils2.logAnalyticsEvent(AnalyticsEvent2.LanguageGuide_AdLoadingTime, timeRange);
    }


    public final void hideLoadingViews() {
        Logger2.debug(getTag(), Strings.decode("", ""));
        ViewUtils2.logAdEvent(Strings.decode("", ""));
        // The log calls always run, but the views are hidden only while the fragment is attached.
        if (isAdded()) {
            binding.loadingView.setVisibility(View.GONE);
            binding.veilLayout.setVisibility(View.GONE);
        }
    }

    public final void showAdView() {
        // Nothing happens while AppState.flagB is set or while the fragment is not attached.
        if (AppState.flagB) return;

        if (!isAdded()) {
            return;
        }

        // The loading view is hidden and the veil is shown and unveiled, so the placeholder can
        // then be dropped before the ad fills the container.
        binding.loadingView.setVisibility(View.GONE);
        binding.veilLayout.setVisibility(View.VISIBLE);
        binding.veilLayout.unVeil();
        binding.placeholderLayout.setVisibility(View.GONE);
        // A failed removal is only printed, and the method goes on to place the ad.
        try {
            binding.veilLayout.removeView(binding.placeholderLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }
        boolean adDisplayed = false;
        // The first slot has priority, and the second is used only when the first has no ad; with
        // neither, the veil is hidden as well.
        if (NativeAdSlot.loader.hasNativeAd()) {
            AdManager adManager = AdManager.INSTANCE;
            NativeAdSlot.loader.show(getContext(), binding.adContainer, AdManager.shouldSkipAds());
            adDisplayed = true;
        } else if (NativeAdSlot2.loader.hasNativeAd()) {
            AdManager adManager = AdManager.INSTANCE;
            NativeAdSlot2.loader.show(getContext(), binding.adContainer, AdManager.shouldSkipAds());
            adDisplayed = true;
        } else {
            binding.veilLayout.setVisibility(View.GONE);
        }
        // The follow-up coroutine runs on the view lifecycle scope only after an ad was actually
        // shown and only while AppState.flagQ is clear.
        if (!AppState.flagQ && adDisplayed) {
            Strings.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new AdLoadCoroutine(this, null), 3);
        }
    }



    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflated without a parent, so the caller's container decides layout parameters when it
        // attaches the view.
        View rootView = layoutInflater.inflate(R.layout.h8, null, false);
        // viewId always holds the id currently being looked up, so the failure message names the
        // first child that is missing.
        int viewId = R.id.bw;
        FrameLayout adContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.bw);
        if (adContainer != null) {
            viewId = R.id.sg;
            ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.sg);
            if (closeButton != null) {
                viewId = R.id.us;
                VeilLayout veilLayout = (VeilLayout) ViewBindings.findChildViewById(rootView, R.id.us);
                if (veilLayout != null) {
                    viewId = R.id.ut;
                    LinearLayout placeholderLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ut);
                    if (placeholderLayout != null) {
                        viewId = R.id.yg;
                        View loadingView = ViewBindings.findChildViewById(rootView, R.id.yg);
                        if (loadingView != null) {
                            viewId = R.id.a4h;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.a4h);
                            if (recyclerView != null) {
                                viewId = R.id.ab8;
                                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.ab8);
                                if (textView != null) {
                                    ConstraintLayout root = (ConstraintLayout) rootView;
                                    binding = new VeilLoadingBinding(root, adContainer, closeButton, veilLayout, placeholderLayout, loadingView, recyclerView);
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any required child is missing; the thrown exception's message ends with
        // that child's resource name.
        throw new NullPointerException(Strings.decode("", "").concat(rootView.getResources().getResourceName(viewId)));
    }


    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing these static holders, including the callback set in onViewCreated, stops the ad
        // slot from calling into this fragment once its view is gone.
        GuideActivityHolder.currentActivity = null;
        NativeAdSlot.callbackHolder.callback = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Pro users get both loading views hidden, and no ad is loaded or shown.
        if (NetworkUtils.isProUser(FeedbackUtils.getAppContext())) {
            binding.loadingView.setVisibility(View.GONE);
            binding.veilLayout.setVisibility(View.GONE);
            return;
        }

        // Every resume asks the second slot to load; an ad is shown right away only when either
        // slot already holds one.
        NativeAdSlot2.loader.load(FeedbackUtils.getAppContext());
        if (NativeAdSlot.loader.hasNativeAd() || NativeAdSlot2.loader.hasNativeAd()) {
            showAdView();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putInt(Strings.decode("", ""), scrollPosition);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Emptying the container on stop means showAdView must run again, as onResume does when an
        // ad is ready, to fill it.
        binding.adContainer.removeAllViews();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (savedInstanceState != null) {
            this.scrollPosition = savedInstanceState.getInt(Strings.decode("", ""), 0);
        }
        binding.closeButton.setColorFilter(FeedbackUtils.getAppContext().getResources().getColor(R.color.cn));
        // The close button is tinted and starts disabled.
        binding.closeButton.setEnabled(false);

        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new CenterLayoutManager(recyclerView.getContext(), 1, false));
        recyclerView.addItemDecoration(new ListSpacingDecoration(0, 0, ViewUtils2.dpToPx(FeedbackUtils.getAppContext(), 10.0f), 7));

        this.adapter.clickListener = new ClickListenerHost(this, 4);
        recyclerView.setAdapter(this.adapter);
        recyclerView.addOnScrollListener(new LoadingScrollListener(this));

        binding.loadingView.setOnTouchListener(new TouchForwarder(1));

        Shimmer.AlphaHighlightBuilder shimmerBuilder = new Shimmer.AlphaHighlightBuilder();
        // A repeat count of -1 makes the shimmer loop indefinitely; alpha 0.2 and 0.4 set its dim
        // and bright levels.
        shimmerBuilder.setRepeatCount(-1);
        shimmerBuilder.setRepeatCount(-1);
        binding.veilLayout.setShimmer(shimmerBuilder.setBaseAlpha(0.2f).setHighlightAlpha(0.4f).build());
        AdStateListener callback = new AdStateListener(this);
        // This registration is the one onDestroyView clears.
        NativeAdSlot.callbackHolder.callback = callback;
    }
}

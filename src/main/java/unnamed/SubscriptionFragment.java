/*
 * Shows a subscription offer page. The presenter supplies products, and the first one, together
 * with string resources and stored preferences, fills the title, subtitle, price, amount and trial
 * end date. Buy, restore, terms and privacy buttons are wired in onViewCreated. A raw video plays
 * in the animation view from onStart and is released in onStop and onDestroyView. An empty product
 * list or a load failure shows an alert dialog, and purchase results are logged before
 * finishWithResult closes the page.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Annotation;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.MainActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.NewUserGuideActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.PolicyActivity;

public final class SubscriptionFragment extends MvpFragment<SubscriptionView, SubscriptionPresenter>
        implements SubscriptionView {
    public static final String analyticsScreenName = StringDecoder.decode("", "");
    /**
     * Holds the single delegated property, registered with Kotlin reflection, that getBinding
     * passes when asking for the view binding.
     */
    public static final ConfigMarker[] delegatedProperties;

    static {
        KTypeReference bindingProperty = new KTypeReference(SubscriptionFragment.class, StringDecoder.decode("", ""),
                StringDecoder.decode("", ""));
        kotlin.jvm.internal.Reflection.property1(bindingProperty);
        delegatedProperties = new ConfigMarker[]{bindingProperty};
    }

    /**
     * Supplies the view binding through getValue in getBinding.
     */
    public final LazyBinding viewBindingProperty;

    /**
     * onLoadFailed returns early while this is set, and showEmptyState replaces it.
     */
    public AlertDialogFragment dialog;

    /**
     * First product from the last showProducts call; onPurchaseSuccess reads its id for logging.
     */
    public ProductInfo2 product;

    /**
     * Created in onStart and set to null by onStop and onDestroyView.
     */
    public VideoPlayer exoPlayer;

    /**
     * Set when no unlocks or no product remain, and dismissIfPending closes the page only while it
     * is true.
     */
    public boolean shouldExit;

    /** The offer has a trial: SubscriptionPresenter sets it when it writes the price into the page. */
    public boolean discountVisible;

    public SubscriptionFragment() {
        // residue of a lazy property whose field the decompiler lost: nothing reads its value and its provider stands nowhere
        /* Analytics2.lazy(new SubscriptionProvider(this, 0)); */
        viewBindingProperty = new LazyBinding(new ViewBindingFactory(17), null);
    }

    /**
     * Returns true after closing the page with a false result, and false if the page stays open.
     */
    public final boolean dismissIfPending() {
        if (shouldExit) {
            finishWithResult(false);
            return true;
        } else {
            return false;
        }
    }

    /**
     * The four values go to the policy page as intent extras; the terms button passes 1 and the
     * privacy button passes 0.
     */
    public final void openPolicy(int policy, int titleRes, String policyToastMessage, String idPosition) {
        Intent intent = new Intent(requireContext(), PolicyActivity.class);
        intent.putExtra(StringDecoder.decode("", ""), policy);
        intent.putExtra(StringDecoder.decode("", ""), idPosition);
        intent.putExtra(StringDecoder.decode("", ""), policyToastMessage);
        intent.putExtra(StringDecoder.decode("", ""), titleRes);
        this.startActivity(intent);
    }

    @Override
    public final String getTrackingName() {
        return analyticsScreenName;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.de;
    }

    @Override
    public final SubscriptionPresenter createPresenter(MvpFragment owner) {
        return new SubscriptionPresenter();
    }

    public final CameraOverlayBinding getBinding() {
        // Looks up the binding through the delegate, passing the single registered property.
        ConfigMarker delegated = delegatedProperties[0];
        return (CameraOverlayBinding) viewBindingProperty.getValue(this, delegated);
    }

    @Override
    public final void updateUnlockCount(int count) {
        // Ignored once the fragment is detached or its view is gone.
        if (this.isAdded() && this.getView() != null) {
            // A positive count sets the shared flag flagN, and the hosting main activity, if there
            // is one, refreshes its badge.
            FeatureFlags3.flagN = count > 0;
            FragmentActivity a = this.getActivity();
            MainActivity c = a instanceof MainActivity ? (MainActivity) a : null;
            if (c != null) {
                c.refreshBadge();
            }

            // With zero unlocks left, the page marks itself for exit and closes at once.
            if (count == 0) {
                shouldExit = true;
                dismissIfPending();
            }
        }

    }

    @Override
    public final void showProducts(ArrayList<ProductInfo2> products, long currentTimeMillis) {
        // Results that arrive after the view is gone are dropped.
        if (this.getView() == null) {
            return;
        }
        if (products.isEmpty()) {
            showEmptyState();
            return;
        }

        // the store's offers come as they are (none expires)
        ProductInfo2 firstOrNull = (ProductInfo2) ListUtils2.firstOrNull(products);
        product = firstOrNull;

        // A null first element also closes the page.
        if (firstOrNull == null) {
            shouldExit = true;
            dismissIfPending();
            return;
        }

        CharSequence title = getText(R.string.tf);
        Preconditions3.checkNotNullExpressionValue(title, "getText(...)");

        Annotation[] spans;
        SpannableString spannableString;
        // Annotation spans in the title resource mark ranges, and matching ones get a two-color
        // gradient span over the same range; text without spans is set as it is.
        if (title instanceof Spanned) {
            spans = ((Spanned) title).getSpans(0, title.length(), Annotation.class);
            spannableString = new SpannableString(title);

            for (Annotation spanId : spans) {
                String type = spanId.getKey();
                String value = spanId.getValue();
                if (Preconditions3.areEqual(type, StringDecoder.decode("", ""))) {
                    if (Preconditions3.areEqual(value, StringDecoder.decode("", ""))) {
                        spannableString.setSpan(new GradientTextSpan(
                                        Color.parseColor(StringDecoder.decode("", "")),
                                        Color.parseColor(StringDecoder.decode("", ""))),
                                ((Spanned) title).getSpanStart(spanId),
                                ((Spanned) title).getSpanEnd(spanId),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            this.getBinding().titleView.setText(spannableString);
        } else {
            this.getBinding().titleView.setText(title);
        }

        CharSequence subTitle = this.getText(R.string.te);
        Preconditions3.checkNotNullExpressionValue(subTitle, "getText(...)");

        Context context = this.appContext;

        // Matching annotation ranges in the subtitle get a foreground color and, if font a loads,
        // that font's style.
        if (subTitle instanceof Spanned) {
            spans = ((Spanned) subTitle).getSpans(0, subTitle.length(), Annotation.class);
            spannableString = new SpannableString(subTitle);

            for (Annotation spanId : spans) {
                String type = spanId.getKey();
                String value = spanId.getValue();
                if (Preconditions3.areEqual(type, StringDecoder.decode("", "")) && Preconditions3.areEqual(value, StringDecoder.decode("", ""))) {
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor(StringDecoder.decode("", ""))), ((Spanned) subTitle).getSpanStart(spanId), ((Spanned) subTitle).getSpanEnd(spanId), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    Typeface typeface = androidx.core.content.res.ResourcesCompat.getFont(context, R.font.a);
                    if (typeface != null) {
                        spannableString.setSpan(new StyleSpan(typeface.getStyle()), ((Spanned) subTitle).getSpanStart(spanId), ((Spanned) subTitle).getSpanEnd(spanId), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }

            this.getBinding().subtitleView.setText(spannableString);
        } else {
            this.getBinding().subtitleView.setText(subTitle);
        }

        CameraOverlayBinding binding = this.getBinding();
        // The price comes from a stored preference string and is empty if unset.
        String priceText = StringBuilders.concat("", "", NetworkUtils.getPreferences(context).getString(StringDecoder.decode("", ""), ""),
                new StringBuilder());
        binding.priceView.setText(priceText);

        long lifetimePrice = 0;
        // The stored long is divided by 1,000,000 for display, so 4,990,000 shows as 4.99,
        // followed by another stored string.
        if (!firstOrNull.isSubscription()) {
            lifetimePrice = NetworkUtils.getPreferences(context).getLong(StringDecoder.decode("", ""), -1);
        } else {
            if (firstOrNull.isSubscription()) {
                lifetimePrice = NetworkUtils.getPreferences(context).getLong(StringDecoder.decode("", ""), -1);
            } else {
                lifetimePrice = NetworkUtils.getPreferences(context).getLong(StringDecoder.decode("", ""), -1);
            }
        }

        CameraOverlayBinding binding2 = getBinding();
        String amountText = "" + (float) lifetimePrice / 1000000F + NetworkUtils.getPreferences(context).getString(StringDecoder.decode("", ""), "");
        binding2.amountView.setText(amountText);

        long now = System.currentTimeMillis();
        // Trial end is now plus trialPeriodDays days; 7 days adds 604,800,000 ms.
        long trialTimestampMS = firstOrNull.trialPeriodDays * 86400 * 1000L + now;
        SimpleDateFormat trialFormat = new SimpleDateFormat(StringDecoder.decode("", ""), Locale.getDefault());

        CameraOverlayBinding binding5 = getBinding();
        Object formattedDate = trialFormat.format(Long.valueOf(trialTimestampMS));
        Object[] datePlaceholder = new Object[]{formattedDate};
        // The formatted date fills the placeholder of string td.
        String dateText = getString(R.string.td, datePlaceholder);
        binding5.dateView.setText(dateText);
    }

    @Override
    public final void showEmptyState() {
        if (this.getView() == null) {
            return;
        }

        // Builds a cancelable alert of type 3 with its own title, icon and button, answered by
        // DialogCallback variant 0, and shows it in the child fragment manager.
        this.dialog = new AlertDialogFragment();

        AlertDialogFragment dialog = this.dialog;
        Preconditions3.checkNotNull(dialog);

        dialog.title = getResources().getString(R.string.vm);
        dialog.type = 3;
        dialog.iconRes = R.drawable.sl;
        dialog.cancelable = true;
        dialog.buttonText = getResources().getString(R.string.wy);
        dialog.listener = new DialogCallback(this, 0);

        AlertDialogFragment currentDialog = this.dialog;

        FragmentManager childFragmentManager = this.getChildFragmentManager();
        Preconditions3.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        currentDialog.show(childFragmentManager);
    }

    @Override
    public final void hideProgress() {
        if (this.getView() == null) {
            return;
        }
        ViewUtils.setVisible(this.getBinding().progressView, false);
    }

    @Override
    public final void onPurchaseSuccess(boolean restored, boolean success) {
        // Acts only while attached with a view; otherwise the result is ignored.
        if (this.getView() != null && this.isAdded()) {
            ProductInfo2 product = this.product;
            // Falls back to a fixed id when no product was loaded.
            String productId = product != null ? product.productId : StringDecoder.decode("", "");
            AnalyticsEvent2 event = AnalyticsEvent2.Click_PurchaseSuccess;
            String eventValue = StringDecoder.decode("", "");
            kotlin.Pair[] params = new kotlin.Pair[2];
            String productKey = StringDecoder.decode("", "");
            params[0] = new kotlin.Pair(productKey, productId);
            String successKey = StringDecoder.decode("", "");
            String successValue = String.valueOf(success);
            params[1] = new kotlin.Pair(successKey, successValue);
            // Logs the purchase with the product id and the success flag as event parameters.
            Analytics2.logEventWithParams(event, eventValue, params);
            // A Pro user also causes ProStateEvent(6) to be posted on the app event bus.
            if (NetworkUtils.isProUser(this.appContext)) {
                AppEventBus.instance.channel(ProStateEvent.class).post(new ProStateEvent(6));
            }
            // Closes with the restored flag as its result; a restore outside onboarding also
            // resets a stored flag and adds a TextFragment over the content view.
            finishWithResult(restored);
            if (restored && !(getActivity() instanceof NewUserGuideActivity)) {
                Context context = this.appContext;
                AppPrefs.resetFlag(context);
                Navigator2.addFragment(listener, TextFragment.class, null, android.R.id.content, true);
            }
        }
    }

    @Override
    public final void onLoadFailed() {
        // Nothing is shown while another dialog is set or the view is gone.
        if (this.dialog != null || this.getView() == null) {
            return;
        }

        this.dialog = new AlertDialogFragment();

        AlertDialogFragment dialog = this.dialog;
        Preconditions3.checkNotNull(dialog);

        dialog.title = getResources().getString(R.string.wl);
        dialog.type = 1;
        dialog.iconRes = R.drawable.qv;
        dialog.cancelable = true;
        dialog.buttonText = getResources().getString(R.string.dw);
        dialog.listener = new DialogCallback(this, 1);

        AlertDialogFragment currentDialog = this.dialog;

        FragmentManager childFragmentManager = this.getChildFragmentManager();
        Preconditions3.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
        currentDialog.show(childFragmentManager);
    }

    @Override
    public final void onClass(Class clazz) {
        if (ProUnlockFragment.class.equals(ProUnlockFragment.class)) {
            FragmentActivity activity = this.requireActivity();
            Preconditions3.checkNotNullExpressionValue(activity, "requireActivity(...)");
            // During onboarding the base handler runs and onboarding finishes; elsewhere the page
            // closes with a false result.
            if (activity instanceof NewUserGuideActivity) {
                super.onClass(ProUnlockFragment.class);
                ((NewUserGuideActivity) activity).finishOnboarding(false);
            } else {
                finishWithResult(false);
            }
        } else {
            super.onClass(ProUnlockFragment.class);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Preconditions3.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Logs a purchase-source event each time the view is created.
        Analytics2.logEvent(AnalyticsEvent2.Click_PurchaseSource, StringDecoder.decode("", ""));
        this.getBinding().rootView.setOnClickListener(new ButtonClickListener(2));
        // buying and restoring go through the Pro page (its billing); terms and privacy open the policy page
        this.getBinding().buyButton.setOnClickListener(v -> PurchaseLauncher.launch(listener, null, true));
        this.getBinding().restoreButton.setOnClickListener(v -> PurchaseLauncher.launch(listener, null, true));
        this.getBinding().termsButton.setOnClickListener(v -> openPolicy(1, R.string.a41, getString(R.string.a41), StringDecoder.decode("", "")));
        this.getBinding().policyButton.setOnClickListener(v -> openPolicy(0, R.string.a3y, getString(R.string.a3y), StringDecoder.decode("", "")));
        // Posts DispatchRunnable variant 2 on the root view to run 4,000 ms after the view is
        // created.
        this.getBinding().rootView.postDelayed(new DispatchRunnable(this, 2), 4000L);
    }

    @Override
    public final void onResult(NotchInfo result) {
        if (this.getView() == null) {
            return;
        }
        // Adjusts the buy button for the display notch once notch info arrives, if the view still
        // exists.
        CommonUtils.applyNotch(this.getBinding().buyButton, result);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // A new player is built on every start and released in onStop, so each start and stop pair
        // owns its own player.
        VideoPlayer player = (new VideoPlayerBuilder(this.requireContext())).build();
        PlaybackDefaults defaults = PlaybackDefaults.instance;
        player.beginSetup();

        player.setVideoView(this.getBinding().animationView);
        // Plays raw resource h in the animation view with repeat mode 1, starting at once.
        MediaTimeline mediaItem = MediaTimeline.fromUri(ResourceUris.rawUri(this.requireContext(), R.raw.h));

        player.setSource(mediaItem);
        player.prepare();
        player.setRepeatMode(1);
        player.verifyThread();
        player.updatePlayState(1, true);
        player.play();
        this.exoPlayer = player;
        player.play();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Clears the play state set in onStart, then releases the player and drops it.
        VideoPlayer player = this.exoPlayer;
        if (player != null) {
            player.verifyThread();
            player.updatePlayState(1, false);
        }

        player = this.exoPlayer;
        if (player != null) {
            player.release();
        }

        this.exoPlayer = null;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Releases the player if onStop has not already done so.
        VideoPlayer player = this.exoPlayer;
        if (player != null) {
            player.release();
        }

        this.exoPlayer = null;

        this.getBinding().rootView.removeCallbacks(null);
    }
}

/*
 * Upgrade dialog docked at the bottom of the screen that sends its purchase buttons to the
 * ProUnlockFragment Navigator2 finds. Its view binding comes from bindingDelegate, keyed by
 * delegates[0], and three lazy values (planName, source, isYearly) choose the labels.
 * onViewCreated closes the dialog at once when source is null. Otherwise it fills the buy and
 * legal texts, wires the buttons, hides the content and posts FragmentEnterAnimation. Closing goes
 * through closeIfReady, which keeps the dialog open while that page shows payment progress, and
 * onDestroyView stops the animator and job it holds.
 */
package unnamed;
import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.Fragment;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class ProUpgradeDialog extends BaseDialogFragment {

    public static final String screenTag = Strings.decode("", "");

    public static final String argSource = Strings.decode("", "");
    public static final String argPlan = Strings.decode("", "");
    public static final String argTheme = Strings.decode("", "");

    /**
     * Single property reference used as the key for every bindingDelegate lookup.
     */
    public static final ConfigMarker[] delegates;
    public static final UpgradeDialogCompanion companion;

    static {
        KTypeReference reference = new KTypeReference(
                ProUpgradeDialog.class, Strings.decode("", ""), Strings.decode("", "")
        );
        kotlin.jvm.internal.Reflection.property1(reference);
        delegates = new ConfigMarker[]{reference};
        companion = new UpgradeDialogCompanion();
    }

    public final LazyBinding bindingDelegate;
    /**
     * Cancelled and cleared in onDestroyView.
     */
    public AnimatorSet animator;
    public final Lazy planName;
    public final Lazy source;
    public final Lazy isYearly;
    public Job disposable;
    public UpgradeCallback callback;
    public ProListener listener2;

    public ProUpgradeDialog() {
        // Each LazyInitializer gets this dialog and an index (0, 1 or 2) and is wrapped by
        // ViewUtils2.lazy. So planName, source and isYearly are each computed on the first
        // getValue and then reused.
        LazyInitializer initializer = new LazyInitializer(this, 0);
        this.bindingDelegate = new LazyBinding(new ViewBindingFactory(26), null);
        this.planName = ViewUtils2.lazy(initializer);

        LazyInitializer initializer2 = new LazyInitializer(this, 1);
        this.source = ViewUtils2.lazy(initializer2);

        LazyInitializer initializer3 = new LazyInitializer(this, 2);
        this.isYearly = ViewUtils2.lazy(initializer3);
    }

    @Override
    public final String getDialogTag() {
        return screenTag;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.hf;
    }

    /**
     * Closes the dialog unless the ProUnlockFragment found has a view whose payLoading progress is
     * visible, so a tap cannot dismiss it while payment runs. A missing page, or one with no view,
     * closes the dialog straight away.
     */
    public final void closeIfReady() {
        Fragment fragment = Navigator2.findFragment(listener, ProUnlockFragment.class);
        if (fragment instanceof ProUnlockFragment) {
            ProUnlockFragment proUnlock = (ProUnlockFragment) fragment;
            View view = proUnlock.getView();
            if (view == null) {
                Navigator2.closeFragment(listener, ProUpgradeDialog.class);
                return;
            }

            View progress = proUnlock.getBinding().payLoading;
            Intrinsics.checkNotNullExpressionValue(progress, "payLoading");
            if (progress.getVisibility() == View.VISIBLE) {
                return;
            }
        }
        Navigator2.closeFragment(listener, ProUpgradeDialog.class);
    }

    /** The purchase of the Pro page under the dialog starts (its selected product); the dialog stays until it ends. */
    public final void purchaseFromProPage() {
        Fragment fragment = Navigator2.findFragment(listener, ProUnlockFragment.class);
        if (fragment instanceof ProUnlockFragment && fragment.getView() != null) {
            ((ProUnlockFragment) fragment).startPurchase();
            return;
        }
        // In this fallback closeIfReady always closes, because a page with a view is the only case
        // in which it can keep the dialog open.
        closeIfReady();
    }

    public final ScrollFormBinding getBinding() {
        // Every binding read passes delegates[0], the reference created in the static block.
        ConfigMarker marker = delegates[0];
        return (ScrollFormBinding) bindingDelegate.getValue(this, marker);
    }

    public final void animateProgress(float progress) {
        AnimatorSet set = new AnimatorSet();
        ScrollFormBinding binding = getBinding();
        // Animates the named property of animatedView from 0 to progress over 1000 ms; the
        // listener receives the same target value.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.animatedView, Strings.decode("", ""), new float[]{(float) 0, progress}).setDuration(1000);
        set.playTogether(animator);
        set.addListener(new FragmentAnimatorListener(this, progress, 0));
        set.start();
    }

    @Override
    public final void onDestroyView() {
        // View animations are cleared, and the held animator and job stopped, before
        // super.onDestroyView runs.
        ConfigMarker marker = delegates[0];

        ((ScrollFormBinding) bindingDelegate.getValue(this, marker)).secondaryButton.clearAnimation();
        ((ScrollFormBinding) bindingDelegate.getValue(this, marker)).animatedView.clearAnimation();

        AnimatorSet set = animator;
        if (set != null) set.cancel();
        animator = null;

        Job d = disposable;
        if (d != null) {
            // The job is cancelled with no cause, then the field is cleared.
            d.cancel(null);
        }
        disposable = null;

        super.onDestroyView();
    }

    @Override
    public final void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog == null) return;

        Window window = dialog.getWindow();
        if (window == null) return;

        // Sets full width (-1) and wrap-content height (-2), docked with gravity 80
        // (Gravity.BOTTOM). The window background is transparent and the content behind is dimmed
        // to 60%.
        window.setLayout(-1, -2);
        window.setGravity(80);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setDimAmount(0.6f);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Without a source nothing is bound: closeIfReady runs and the rest of the setup is
        // skipped.
        if ((String) source.getValue() == null) {
            closeIfReady();
            return;
        }
        ConfigMarker marker = delegates[0];
        ScrollFormBinding binding = (ScrollFormBinding) bindingDelegate.getValue(this, marker);

        Lazy lazyYearly = isYearly;
        // isYearly picks the buy label: R.string.th when true, R.string.a6w otherwise.
        int textRes = ((Boolean) lazyYearly.getValue()).booleanValue() ? R.string.th : R.string.a6w;
        String buyLabel = getString(textRes);
        binding.buyButton.setText(buyLabel);

        int sourceRes;
        // The first matching source value picks a yearly or non-yearly string, the second picks
        // R.string.a5f, and any other value picks R.string.a5n. Each is formatted with planName.
        if (Strings.decode("", "").equals((String) source.getValue())) {
            sourceRes = ((Boolean) lazyYearly.getValue()).booleanValue() ? R.string.a5o : R.string.a5p;
        } else if (Strings.decode("", "").equals((String) source.getValue())) {
            sourceRes = R.string.a5f;
        } else {
            sourceRes = R.string.a5n;
        }
        String sourceLabel = getString(sourceRes, (String) planName.getValue());
        Intrinsics.checkNotNullExpressionValue(sourceLabel, "getString(...)");

        String termsLabel = getString(R.string.a3y);
        Intrinsics.checkNotNullExpressionValue(termsLabel, "getString(...)");

        String privacyLabel = getString(R.string.a41);
        Intrinsics.checkNotNullExpressionValue(privacyLabel, "getString(...)");

        String separator = Strings.decode("", "");
        int linkColor = Color.parseColor(Strings.decode("", ""));

        // The legal line is sourceLabel, two spaces, the terms link, the separator and the privacy
        // link. Each span starts at the builder's length before its text is appended. With a
        // 10-character source label, the terms span therefore covers 12 up to 12 plus the terms
        // length.
        SpannableStringBuilder spannable = new SpannableStringBuilder();
        spannable.append(sourceLabel);
        spannable.append("  ");

        int termsStart = spannable.length();
        spannable.append(termsLabel);
        // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge stays outside the
        // link. LinkSpan's last argument (0 for terms, 1 for privacy) tells the two links apart.
        spannable.setSpan(new LinkSpan(this, termsLabel, linkColor, 0), termsStart, termsStart + termsLabel.length(), 33);

        spannable.append(separator);
        int privacyStart = spannable.length();
        spannable.append(privacyLabel);
        spannable.setSpan(new LinkSpan(this, privacyLabel, linkColor, 1), privacyStart, privacyStart + privacyLabel.length(), 33);

        ScrollFormBinding binding1 = (ScrollFormBinding) bindingDelegate.getValue(this, marker);
        binding1.legalText.setText(spannable);

        ScrollFormBinding binding2 = (ScrollFormBinding) bindingDelegate.getValue(this, marker);
        // LinkMovementMethod lets the TextView pass taps to the link spans, and a highlight colour
        // of 0 hides the tap highlight.
        binding2.legalText.setMovementMethod(LinkMovementMethod.getInstance());

        ScrollFormBinding binding3 = (ScrollFormBinding) bindingDelegate.getValue(this, marker);
        binding3.legalText.setHighlightColor(0);

        Resources resources = getResources();
        Drawable drawable = resources.getDrawable(R.drawable.sb, null);
        if (drawable != null) {
            // setCompoundDrawables draws with the drawable's bounds rather than its intrinsic
            // size, which is why a 14dp square is written into them first.
            int dp = ViewUtils2.dpToPixels(this.context, 14.0f);
            drawable.getBounds().set(0, 0, dp, dp);

            ScrollFormBinding binding4 = (ScrollFormBinding) bindingDelegate.getValue(this, marker);
            binding4.priceLabel.setCompoundDrawables(drawable, null, null, null);
        }

        ScrollFormBinding binding5 = getBinding();
        // both offers (upgrade and the second card) go to the Pro page's purchase; the cross closes the dialog
        binding5.upgradeButton.setOnClickListener(v -> purchaseFromProPage());

        ScrollFormBinding binding6 = getBinding();
        binding6.secondaryButton.setOnClickListener(v -> purchaseFromProPage());

        ScrollFormBinding binding7 = getBinding();
        binding7.closeButton.setOnClickListener(v -> closeIfReady());

        ScrollFormBinding binding8 = getBinding();
        // Title, subtitle, secondary button and footer start fully transparent. All but the title
        // are also pushed down (8dp for the subtitle, 16dp for the other two), ready for the enter
        // animation.
        binding8.titleView.setAlpha(0.0f);

        ScrollFormBinding binding9 = getBinding();
        binding9.subtitleView.setAlpha(0.0f);

        ScrollFormBinding binding10 = getBinding();
        binding10.secondaryButton.setAlpha(0.0f);

        ScrollFormBinding binding11 = getBinding();
        binding11.footerView.setAlpha(0.0f);

        int offsetSmall = ViewUtils2.dpToPixels(requireContext(), 8.0f);

        int offsetLarge = ViewUtils2.dpToPixels(requireContext(), 16.0f);

        ScrollFormBinding binding12 = getBinding();
        binding12.subtitleView.setTranslationY((float) offsetSmall);

        ScrollFormBinding binding13 = getBinding();
        binding13.secondaryButton.setTranslationY((float) offsetLarge);

        ScrollFormBinding binding14 = getBinding();
        binding14.footerView.setTranslationY((float) offsetLarge);

        ScrollFormBinding binding15 = getBinding();
        // Posting on closeButton runs the animation on a later pass of the main loop, after this
        // method returns. It receives the same offsets used above.
        binding15.closeButton.post(new FragmentEnterAnimation(this, offsetSmall, offsetLarge));
    }
}

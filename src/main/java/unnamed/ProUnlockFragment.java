/*
 * Runs the Pro purchase page. On view creation it reads the purchase source from the arguments to
 * pick a starting banner page, binds the inflated content views, checks the app signature, wires
 * the click handlers and starts a lifecycle-scoped job that loads products. The presenter
 * callbacks (showProducts, showEmptyState, onLoadFailed, updateUnlockCount, onPurchaseSuccess)
 * then fill the product list, show a dialog when the load is empty or fails, or log the purchase
 * and close the page. The adapter's selected item feeds updateSummary, updateButtonLabel and
 * startPurchase, and the trial checkbox's selected state decides which texts and which trial
 * length apply. Most view fields are set in onViewCreated, and reading one before that throws an
 * uninitialized-property exception.
 */
package unnamed;
import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zhpan.bannerview.BannerViewPager;

import java.nio.charset.Charset;

import kotlin.text.Charsets;
import java.util.ArrayList;
import java.util.Arrays;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.BaseActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.EditImageActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageFreeActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.NewUserGuideActivity;
import photoeditor.ai.photo.editor.photoeditorpro.activity.PolicyActivity;

/**
 * Shows products through the adapter, tracks the trial checkbox and the unlock count, and closes
 * itself through updateBottomBar. The back key is handled here only after contentReady is set.
 */
public final class ProUnlockFragment extends MvpFragment<ProUnlockView, ProUnlockPresenter> implements ProUnlockView {
   /**
    * Static, so once handleBackPress has shown the hint prompt, no later instance in the same
    * process shows it again.
    */
   public static boolean promptShown;
   /**
    * Returned by getTrackingName as this page's tracking name.
    */
   public static final String screenName = StringDecoder.decode("", "");
   /**
    * Holds the property reference built in the static block; getBinding passes delegates[0] to the
    * lazy binding.
    */
   public static final ConfigMarker[] delegates;
   /**
    * The running product load. showProducts, showEmptyState and onLoadFailed cancel it first, and
    * reloadProducts cancels it before starting a new one.
    */
   public Job loadJob;
   /**
    * Stays false until onViewCreated finishes its setup directly. While it is false,
    * handleBackPress returns false and does nothing.
    */
   public boolean contentReady;
   public String source;
   public boolean fromIntro;
   /**
    * The banner page to open first, derived from source in onViewCreated; 0 when no group of names
    * matches.
    */
   public int startIndex;
   public RecyclerView recyclerView;
   public View resultsView;
   public TextView restoreText;
   public View badgeView;
   public TextView discountLabel;
   public TextView legalText;
   public ImageView checkBox;
   public TextView buttonLabel;
   public View promoView;
   public View headerView;
   public int retryCount;
   public long timestamp;
   /**
    * Set by showEmptyState and showRetryDialog. While it is non-null, showRetryDialog does not
    * open a second dialog.
    */
   public ConfirmDialog dialog;
   /**
    * The last count passed to updateUnlockCount. A positive value enables the promo checkbox path
    * and the back-press hint.
    */
   public int unlockCount;
   /**
    * Cancelled and cleared in onDestroyView.
    */
   public ProCountDownTimer countDownTimer;
   public final LazyBinding binding = new LazyBinding(new ViewBindingFactory(28), null);
   /**
    * Lives for the fragment's whole life, across view recreation, so onViewCreated skips the
    * product load when the adapter already holds items. Its items and selectedPosition give the
    * current product.
    */
   public final ColorAdapter adapter = new ColorAdapter(4);
   public boolean selected = true;

   static {
      // Builds the property reference once, when the class loads; the lazy binding needs it to
      // resolve the view binding in getBinding.
      KTypeReference reference = new KTypeReference(ProUnlockFragment.class, StringDecoder.decode("", ""),
            StringDecoder.decode("", ""));
      kotlin.jvm.internal.Reflection.property1(reference);
      delegates = new ConfigMarker[]{reference};
   }

   @Override
   public final void showProducts(ArrayList products, long time) {
      // Products have arrived, so the load job is cancelled before the view is checked.
      Job job = loadJob;
      if (job != null) {
         job.cancel(null);
      }
      // Views exist only between onViewCreated and onDestroyView; a result that arrives without a
      // view is dropped.
      if (getView() != null) {
         getBinding().loadingView.setVisibility(8);
         // An empty list goes to showEmptyState, which hides the list and the badge and opens a
         // dialog.
         if (products.isEmpty()) {
            showEmptyState();
            return;
         }
         View resultsView = this.resultsView;
         if (resultsView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            throw null;
         }
         resultsView.setVisibility(0);
         View badgeView = this.badgeView;
         if (badgeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            throw null;
         }
         badgeView.setVisibility(0);
         View resultsView1 = this.resultsView;
         if (resultsView1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            throw null;
         }
         // Posted so the deferred action runs only after the results view has been laid out with
         // its new visibility.
         resultsView1.post(new DeferredAction2(this, 0));
         // The adapter gets the filtered list, not the raw one. The selected product is then
         // looked up at selectedPosition, and updateSummary runs only if that position holds an
         // item.
         ArrayList filtered = IoScheduler.filterProducts(products, time, true);
         ColorAdapter adapter = this.adapter;
         adapter.setProducts(filtered);
         ProductItem product = (ProductItem) ListHelper.getOrNull(adapter.items, adapter.selectedPosition);
         if (product != null) {
            updateSummary(product);
            return;
         }
      }
   }

   @Override
   public final void hideProgress() {
      if (getView() == null) {
         return;
      }
      // Hides the purchase overlay that startPurchase shows.
      ViewUtils.setVisible(getBinding().purchaseView, false);
   }

   @Override
   public final void onPurchaseSuccess(boolean showNext, boolean restored) {
      // The unlock type stored under a decoded argument key picks which unlock-window event is
      // logged; with no type, no event is logged.
      Bundle arguments = getArguments();
      UnlockType unlockType = (UnlockType) (arguments != null
            ? arguments.getSerializable(StringDecoder.decode("", "")) : null);
      if (unlockType != null) {
         AppUtils.logEvent(unlockType == UnlockType.PRO ? AnalyticsEvent2.ProUnlockWindow : AnalyticsEvent2.AdUnlockWindow,
               StringDecoder.decode("", ""));
      }
      ColorAdapter adapter = this.adapter;
      ProductItem product = (ProductItem) ListHelper.getOrNull(adapter.items, adapter.selectedPosition);
      String sku;
      // Without a selected product, a decoded fallback takes the place of the sku in the logged
      // parameters.
      if (product != null) {
         sku = product.getSku();
      } else {
         sku = StringDecoder.decode("", "");
      }
      AnalyticsEvent2 event = AnalyticsEvent2.Click_PurchaseSuccess;
      String source = this.source;
      // A null source is logged as an empty label.
      String label = source == null ? "" : source;
      Pair[] params = new Pair[2];
      String skuKey = StringDecoder.decode("", "");
      params[0] = new Pair(skuKey, sku);
      String restoredKey = StringDecoder.decode("", "");
      String restoredValue = String.valueOf(restored);
      params[1] = new Pair(restoredKey, restoredValue);
      AppUtils.logEventWithParams(event, label, params);
      // Only when the host activity is the new-user guide is a second, guide-specific event
      // logged, with the normalized source joined into its label.
      if (this.listener instanceof NewUserGuideActivity) {
         AnalyticsEvent2 guideEvent = AnalyticsEvent2.GuideProcess_PurchaseSuccess;
         String guideLabel = ColorMath.join(TextNormalizer.normalize(this.source), "", "");
         Pair[] guideParams = new Pair[2];
         String guideSkuKey = StringDecoder.decode("", "");
         guideParams[0] = new Pair(guideSkuKey, sku);
         String guideKey = StringDecoder.decode("", "");
         String guideValue = StringDecoder.decode("", "");
         guideParams[1] = new Pair(guideKey, guideValue);
         AppUtils.logEventWithParams(guideEvent, guideLabel, guideParams);
      }
      // Posts a pro-state event only when the device check reports a pro user.
      if (DeviceCheck.isProUser()) {
         EventBus2.INSTANCE.channel(ProStateEvent.class).post(new ProStateEvent(6));
      }
      // The page is asked to close before any of the follow-up steps below run.
      updateBottomBar(showNext);
      // For one specific source, the host editor saves and exits instead of taking the showNext
      // step. An EditImageActivity host is tried first, then an ImageFreeActivity; any other host
      // falls through to showNext.
      if (Intrinsics.areEqual(this.source, StringDecoder.decode("", ""))) {
         BaseActivity activity = (BaseActivity) this.listener;
         EditImageActivity editActivity;
         if (activity instanceof EditImageActivity) {
            editActivity = (EditImageActivity) activity;
         } else {
            editActivity = null;
         }
         if (editActivity != null) {
            editActivity.saveAndExit();
            return;
         }
         ImageFreeActivity freeActivity;
         if (activity instanceof ImageFreeActivity) {
            freeActivity = (ImageFreeActivity) activity;
         } else {
            freeActivity = null;
         }
         if (freeActivity != null) {
            freeActivity.saveAndExit();
            return;
         }
      }
      // With showNext, a page reached from the intro opens the main page. Otherwise a stored flag
      // is reset and a TextFragment is added over the activity, using android.R.id.content as its
      // container.
      if (showNext) {
         boolean fromIntro = this.fromIntro;
         Context context = this.appContext;
         if (fromIntro) {
            Intrinsics.checkNotNullExpressionValue(context, "mContext");
            TextLayoutCache.openMainPage(context);
            return;
         }
         AppPrefs.INSTANCE.getClass();
         AppPrefs.resetFlag(context);
         Navigator2.addFragment(this.listener, TextFragment.class, null, android.R.id.content, true);
      }
   }

   @Override
   public final void onLoadFailed() {
      // Stops the load job, then offers a retry dialog; showRetryDialog does nothing if a dialog
      // is already set or the view is gone.
      Job job = loadJob;
      if (job != null) {
         job.cancel(null);
      }
      showRetryDialog();
   }

   @Override
   public final String getTrackingName() {
      return screenName;
   }

   @Override
   public final int getLayoutId() {
      return R.layout.du;
   }

   @Override
   public final ProUnlockPresenter createPresenter(MvpFragment bo1) {
      ProUnlockView view = (ProUnlockView) bo1;
      return new ProUnlockPresenter(true);
   }

   public final BannerBinding getBinding() {
      // Resolves the view binding through the lazy delegate, using the property reference built in
      // the static block.
      ConfigMarker property = delegates[0];
      return (BannerBinding) binding.getValue(this, property);
   }

   public final boolean handleBackPress() {
      // Returns true when the back press is consumed here. The order matters: an intro child is
      // removed first, then an upgrade dialog is popped, and only after that may the hint be shown
      // or the page closed.
      if (contentReady) {
         if (FragmentVisibility.isFragmentVisibleIn(getChildFragmentManager(), IntroFragment.class)) {
            Navigator2.removeChildFragment(getChildFragmentManager(), IntroFragment.class);
            return true;
         }
         if (FragmentVisibility.isShowing(listener, ProUpgradeDialog.class)) {
            Navigator2.popFragment(listener, ProUpgradeDialog.class);
            return true;
         }
         // The hint is offered only once per process (promptShown), not for user segment 1, only
         // if a stored flag is false, only while the user has unlocks left, and only if the hint
         // is not already visible. When it is offered, false is returned so the back press is not
         // consumed.
         if (!promptShown && UserSegment.getType() != 1) {
            ProHintFragment.Companion.getClass();
            AppPrefs.INSTANCE.getClass();
            if (!AppPrefs.getPrefs(appContext).getBoolean(StringDecoder.decode("", ""), false) && unlockCount > 0
                  && !FragmentVisibility.isFragmentVisibleIn(getChildFragmentManager(), ProHintFragment.class)) {
               // Without a view the hint is skipped, but false is still returned.
               if (getView() != null) {
                  promptShown = true;
                  FragmentManager childFragmentManager = getChildFragmentManager();
                  if (FragmentVisibility.isFragmentVisibleIn(childFragmentManager, ProHintFragment.class)) {
                     return false;
                  }
                  Fragment fragment = new ProHintFragment();
                  fragment.setArguments(null);
                  // Added as a child fragment into the R.id.pf container.
                  Navigator2.addChildFragment(childFragmentManager, fragment, ProHintFragment.class, R.id.pf, true, true);
               }
               return false;
            }
         }
         // In every other case, any hint shown on the host is removed, the page closes, and the
         // back press counts as consumed.
         if (FragmentVisibility.isShowing(listener, ProHintFragment.class)) {
            Navigator2.removeFragment(listener, ProHintFragment.class);
         }
         updateBottomBar(false);
         return true;
      }
      return false;
   }

   public final void setSelectedState(boolean selected) {
      // Keeps the field, the checkbox's selected state, the button label and the summary in step.
      // The summary update is skipped when no product is selected.
      this.selected = selected;
      ImageView checkBox = this.checkBox;
      if (checkBox == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
         throw null;
      }
      checkBox.setSelected(selected);
      updateButtonLabel();
      ColorAdapter adapter = this.adapter;
      ProductItem product = (ProductItem) ListHelper.getOrNull(adapter.items, adapter.selectedPosition);
      if (product == null) {
         return;
      }
      updateSummary(product);
   }

   @Override
   public final void showEmptyState() {
      // Unlike showRetryDialog, this opens its dialog even when one is already set, replacing the
      // reference held in dialog.
      Job job = loadJob;
      if (job != null) {
         job.cancel(null);
      }
      if (getView() == null) {
         return;
      }
      getBinding().loadingView.setVisibility(8);
      View resultsView = this.resultsView;
      if (resultsView == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
         throw null;
      }
      resultsView.setVisibility(8);
      View badgeView = this.badgeView;
      if (badgeView == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
         throw null;
      }
      badgeView.setVisibility(8);
      ConfirmDialog confirmDialog = new ConfirmDialog();
      this.dialog = confirmDialog;
      confirmDialog.message = getResources().getString(R.string.vm);
      // Layout type 3 with this icon makes up the empty-state dialog; its button action comes from
      // ActionHandler case 2.
      confirmDialog.layoutType = 3;
      confirmDialog.iconRes = R.drawable.sl;
      confirmDialog.closable = true;
      String buttonText = getResources().getString(R.string.wy);
      ActionHandler handler = new ActionHandler(this, 2);
      confirmDialog.positiveText = buttonText;
      confirmDialog.positiveListener = handler;
      ConfirmDialog shownDialog = this.dialog;
      Intrinsics.checkNotNull(shownDialog);
      FragmentManager childFragmentManager = getChildFragmentManager();
      Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
      shownDialog.show(childFragmentManager);
   }

   public final void openPolicy(int policyType, int position, String title, String url) {
      // Passes the policy type, url, title and position to PolicyActivity as extras under decoded
      // keys.
      Intent intent = new Intent(requireContext(), PolicyActivity.class);
      intent.putExtra(StringDecoder.decode("", ""), policyType);
      intent.putExtra(StringDecoder.decode("", ""), url);
      intent.putExtra(StringDecoder.decode("", ""), title);
      intent.putExtra(StringDecoder.decode("", ""), position);
      startActivity(intent);
   }

   public final void playAnimations(float distance) {
      // Timeline: the header animates from 0 to distance between 400 ms and 1400 ms. The results
      // and badge views then run the keyframes 1.0, 1.05, 0.98, 1.02, 0.99, 1.0 from 1600 ms to
      // 2400 ms. For example, a distance of 120 brings the header's property to 120 at 1400 ms,
      // 200 ms before the pulse begins.
      AnimatorSet set = new AnimatorSet();
      View headerView = this.headerView;
      if (headerView == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
         throw null;
      }
      Animator moveAnimator = ObjectAnimator.ofFloat(headerView, StringDecoder.decode("", ""), new float[]{0.0F, distance})
            .setDuration(1000L);
      moveAnimator.setStartDelay(400L);
      View resultsView = this.resultsView;
      if (resultsView == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
         throw null;
      }
      Animator resultsAnimator = ObjectAnimator.ofFloat(resultsView, StringDecoder.decode("", ""),
            new float[]{1.0F, 1.05F, 0.98F, 1.02F, 0.99F, 1.0F}).setDuration(800L);
      resultsAnimator.setStartDelay(1600L);
      View badgeView = this.badgeView;
      if (badgeView == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
         throw null;
      }
      Animator badgeAnimator = ObjectAnimator.ofFloat(badgeView, StringDecoder.decode("", ""),
            new float[]{1.0F, 1.05F, 0.98F, 1.02F, 0.99F, 1.0F}).setDuration(800L);
      badgeAnimator.setStartDelay(1600L);
      set.playTogether(moveAnimator, resultsAnimator, badgeAnimator);
      // The listener gets the same distance. The three animators run as one set, so the listener
      // sees the end of the whole set rather than of each animator.
      set.addListener(new FragmentAnimatorListener(this, distance, 1));
      set.start();
   }

   /** Asks for the products again (the load-failed dialog's "try again"): the loading mark shows until they come. */
   public final void reloadProducts() {
      if (getView() == null) {
         return;
      }
      Job job = loadJob;
      if (job != null) {
         job.cancel(null);
      }
      // The loading mark is shown before launching. The new job is tied to the view's lifecycle
      // scope and stored in loadJob so later callbacks can cancel it.
      getBinding().loadingView.setVisibility(0);
      loadJob = StringDecoder.launch(MiscUtils.lifecycleScope(getViewLifecycleOwner()), null, null, new LoadProductsTask(this, null), 3);
   }

   /**
    * Closes the Pro page: after a purchase (next: the page's next step follows, see onPurchaseSuccess) or on back.
    */
   public final void updateBottomBar(boolean next) {
      if (this.listener != null) {
         Navigator2.removeFragment(this.listener, ProUnlockFragment.class);
      }
   }

   public final void showRetryDialog() {
      // Only one retry dialog at a time: an existing dialog or a missing view stops the method
      // here.
      if (this.dialog != null || getView() == null) {
         return;
      }
      getBinding().loadingView.setVisibility(8);
      View resultsView = this.resultsView;
      if (resultsView == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
         throw null;
      }
      resultsView.setVisibility(8);
      View badgeView = this.badgeView;
      if (badgeView == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
         throw null;
      }
      badgeView.setVisibility(8);
      ConfirmDialog confirmDialog = new ConfirmDialog();
      this.dialog = confirmDialog;
      // Layout type 1 with the retry message; its button runs ActionHandler case 1.
      confirmDialog.message = getResources().getString(R.string.wl);
      confirmDialog.layoutType = 1;
      confirmDialog.iconRes = R.drawable.qv;
      confirmDialog.closable = true;
      String buttonText = getResources().getString(R.string.dw);
      ActionHandler handler = new ActionHandler(this, 1);
      confirmDialog.positiveText = buttonText;
      confirmDialog.positiveListener = handler;
      ConfirmDialog shownDialog = this.dialog;
      Intrinsics.checkNotNull(shownDialog);
      FragmentManager childFragmentManager = getChildFragmentManager();
      Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
      shownDialog.show(childFragmentManager);
   }

   public final void startPurchase() {
      ColorAdapter adapter = this.adapter;
      // With no selected product, a message is shown and the back path runs, which may close the
      // page or show the hint.
      ProductItem product = (ProductItem) ListHelper.getOrNull(adapter.items, adapter.selectedPosition);
      if (product == null) {
         String message = getString(R.string.y3);
         String tag = FeedbackUtils.TAG;
         CommonUtils.showMessage(message);
         handleBackPress();
         return;
      }
      // The purchase click is logged twice: once through the fragment's logEvent, and once as
      // Click_Purchase with the source and the sku.
      logEvent(StringDecoder.decode("", ""), product.getSku());
      AnalyticsEvent2 event = AnalyticsEvent2.Click_Purchase;
      String source = this.source;
      String label = source == null ? "" : source;
      Pair[] params = new Pair[1];
      String skuKey = StringDecoder.decode("", "");
      String sku = product.getSku();
      params[0] = new Pair(skuKey, sku);
      AppUtils.logEventWithParams(event, label, params);
      Context context = this.appContext;
      // Without a network connection, a toast is shown and the purchase overlay stays hidden.
      boolean connected = ConfigurationUtils.isNetworkAvailable(context);
      int noTrial = 0;
      if (!connected) {
         FeedbackUtils.showToast(0, context.getString(R.string.vl));
         return;
      }
      ViewUtils.setVisible(getBinding().purchaseView, true);
      BannerBinding binding = getBinding();
      View checkBox = this.checkBox;
      if (checkBox == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
         throw null;
      }
      // The trial length is the product's trial days only while the checkbox is selected, and 0
      // otherwise. For example, a product with 3 trial days and an unselected checkbox gives 0.
      int trialDays = checkBox.isSelected() ? product.trialDays : noTrial;
      ActionCallback callback = new ActionCallback(8, this, product);
      // the store purchase goes through the page's purchase view, a view of the billing library that stands nowhere
      // (BannerBinding.purchaseView is a plain ConstraintLayout; the billing stand-in LoadProductsTask lists no
      // products, so no product reaches this line): kept as it was, not compiled, as in TrialPageClickListener
      /* binding.purchaseView.purchase(trialDays, callback); */
   }

   /**
    * A disabled checkbox makes the label depend on the plan, checked as yearly, then lifetime,
    * then any other plan; with no selected product the label is left unchanged. An enabled
    * checkbox chooses between two labels by its selected state.
    */
   public final void updateButtonLabel() {
      View checkBox = this.checkBox;
      if (checkBox == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
         throw null;
      }
      Integer labelRes;
      if (!checkBox.isEnabled()) {
         ColorAdapter adapter = this.adapter;
         ProductItem product = (ProductItem) ListHelper.getOrNull(adapter.items, adapter.selectedPosition);
         if (product != null) {
            labelRes = product.isYearly() ? R.string.w3 : product.isLifetime() ? R.string.w1 : R.string.w2;
         } else {
            labelRes = null;
         }
      } else {
         View checkBox1 = this.checkBox;
         if (checkBox1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            throw null;
         }
         if (checkBox1.isSelected()) {
            labelRes = R.string.lz;
         } else {
            labelRes = R.string.hi;
         }
      }
      if (labelRes != null) {
         int intValue = labelRes.intValue();
         TextView buttonLabel = this.buttonLabel;
         if (buttonLabel == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            throw null;
         }
         buttonLabel.setText(getString(intValue));
         return;
      }
   }

   /**
    * The discount label is made invisible rather than gone, so it keeps its space in the layout.
    */
   public final void updateSummary(ProductItem product) {
      int trialDays;
      // A trial counts only if hasTrial is true and trialDays is positive. The label shows while
      // the checkbox is selected, and its text carries the day count; for example, 7 days formats
      // R.string.yv with 7.
      if (product.hasTrial() && (trialDays = product.trialDays) > 0) {
         View checkBox = this.checkBox;
         if (checkBox == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            throw null;
         }
         if (checkBox.isSelected()) {
            TextView shownLabel = this.discountLabel;
            if (shownLabel == null) {
               Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
               throw null;
            }
            ViewUtils.setVisible(shownLabel, true);
         } else {
            View hiddenLabel = this.discountLabel;
            if (hiddenLabel == null) {
               Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
               throw null;
            }
            hiddenLabel.setVisibility(4);
         }
         TextView discountLabel = this.discountLabel;
         if (discountLabel == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            throw null;
         }
         discountLabel.setText(getString(R.string.yv, Integer.valueOf(trialDays)));
      } else {
         View discountLabel = this.discountLabel;
         if (discountLabel == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            throw null;
         }
         discountLabel.setVisibility(4);
      }
      TextView restoreText = this.restoreText;
      if (restoreText == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
         throw null;
      }
      View discountLabel = this.discountLabel;
      if (discountLabel == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
         throw null;
      }
      // Reads back the label visibility set above, so the restore text follows whether the trial
      // label is showing.
      restoreText.setText(getString(discountLabel.getVisibility() == 0 ? R.string.th : R.string.a6w));
      // Picks one of four summary strings (yearly with trial, yearly without trial, lifetime, or
      // any other plan) and formats it with the product price.
      String summary = getString(product.isYearly() ? product.hasTrial() ? R.string.a5o : R.string.a5p
            : product.isLifetime() ? R.string.a5f : R.string.a5n, product.price);
      Intrinsics.checkNotNullExpressionValue(summary, "getString(...)");
      String privacyText = getString(R.string.a3y);
      Intrinsics.checkNotNullExpressionValue(privacyText, "getString(...)");
      String termsText = getString(R.string.a41);
      Intrinsics.checkNotNullExpressionValue(termsText, "getString(...)");
      String separator = StringDecoder.decode("", "");
      int linkColor = Color.parseColor(StringDecoder.decode("", ""));
      // Builds the text as summary, two spaces, privacy link, separator, terms link. As an example
      // of the offsets, a 20-character summary puts privacyStart at 22, a 14-character privacy
      // text spans 22 to 36, and termsStart is 36 plus the separator length. Flag 33 is
      // SPAN_EXCLUSIVE_EXCLUSIVE.
      SpannableStringBuilder builder = new SpannableStringBuilder();
      builder.append(summary);
      builder.append("  ");
      int privacyStart = builder.length();
      builder.append(privacyText);
      // The last LinkSpan argument, 0 here and 1 for the terms link, tells the two links apart.
      builder.setSpan(new LinkSpan(this, privacyText, linkColor, 0), privacyStart, privacyText.length() + privacyStart, 33);
      builder.append(separator);
      int termsStart = builder.length();
      builder.append(termsText);
      builder.setSpan(new LinkSpan(this, termsText, linkColor, 1), termsStart, termsText.length() + termsStart, 33);
      TextView legalText = this.legalText;
      if (legalText == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
         throw null;
      }
      legalText.setText(builder);
      TextView legalText1 = this.legalText;
      if (legalText1 == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
         throw null;
      }
      // LinkMovementMethod lets the text view pass taps to its spans, and a highlight color of 0
      // leaves no colored box on a tapped link.
      legalText1.setMovementMethod(LinkMovementMethod.getInstance());
      TextView legalText2 = this.legalText;
      if (legalText2 == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
         throw null;
      }
      legalText2.setHighlightColor(0);
   }

   @Override
   public final void updateUnlockCount(int count) {
      // Ignored while the fragment is not attached; in that case the count is not stored either.
      if (!isAdded()) {
         return;
      }
      this.unlockCount = count;
      BaseBundle arguments = getArguments();
      // The promo path needs both an argument under a decoded key that equals a decoded value and
      // a positive count.
      boolean matches = Intrinsics.areEqual(arguments != null ? arguments.getString(StringDecoder.decode("", "")) : null,
            StringDecoder.decode("", ""));
      int gone = 8;
      boolean enabled = true;
      if (matches && this.unlockCount > 0) {
         View promoView = this.promoView;
         if (promoView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            throw null;
         }
         promoView.setVisibility(0);
         View checkBox = this.checkBox;
         if (checkBox == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            throw null;
         }
         // Inside this branch the count is positive, so the checkbox is made visible. The click
         // listener is attached only on this path.
         checkBox.setVisibility(this.unlockCount > 0 ? 0 : gone);
         setSelectedState(true);
         View checkBox1 = this.checkBox;
         if (checkBox1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
            throw null;
         }
         checkBox1.setOnClickListener(new ClickHandler(this, 1));
         return;
      }
      // In every other case, the checkbox is selected only when the count is positive, and the
      // promo view is hidden.
      setSelectedState(this.unlockCount <= 0 ? false : enabled);
      View promoView = this.promoView;
      if (promoView == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
         throw null;
      }
      promoView.setVisibility(8);
   }

   @Override
   public final void onDestroyView() {
      // Running animations are cleared before the views go away.
      View resultsView = this.resultsView;
      if (resultsView == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
         throw null;
      }
      resultsView.clearAnimation();
      View badgeView = this.badgeView;
      if (badgeView == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
         throw null;
      }
      badgeView.clearAnimation();
      View headerView = this.headerView;
      if (headerView == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
         throw null;
      }
      headerView.clearAnimation();
      super.onDestroyView();
      // The adapter field outlives the view, so its item listener and its attachment to the
      // recycler view are dropped here to stop it holding the old views.
      adapter.onItemClickListener = null;
      RecyclerView recyclerView = this.recyclerView;
      if (recyclerView == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
         throw null;
      }
      recyclerView.setAdapter(null);
      // Stopped and cleared so the timer cannot tick after the view is gone.
      CountDownTimer timer = this.countDownTimer;
      if (timer != null) {
         timer.cancel();
         this.countDownTimer = null;
      }
   }

   @Override
   public final void onResult(NotchInfo notchInfo) {
      // Pads the close button for the notch only while a view exists.
      if (getView() != null) {
         CommonUtils.applyNotchPadding(getBinding().closeButton, notchInfo);
      }
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, bundle);
      // The arguments set the source, which is logged as the purchase source, and fromIntro.
      // Without arguments, startIndex keeps its previous value.
      if (getArguments() != null) {
         String source = this.source = requireArguments().getString(StringDecoder.decode("", ""));
         AppUtils.logEvent(AnalyticsEvent2.Click_PurchaseSource, source);
         fromIntro = requireArguments().getBoolean(StringDecoder.decode("", ""), false);
         // The purchase source picks which banner page is shown first
         String current = this.source;
         // Each group is a set of source names compared ignoring case. The first group that
         // matches gives a page from 1 to 6; a null or unmatched source gives 0.
         int index;
         if (current != null && (current.equalsIgnoreCase(StringDecoder.decode("", ""))
               || current.equalsIgnoreCase(StringDecoder.decode("", ""))
               || current.equalsIgnoreCase(StringDecoder.decode("", "")))) {
            index = 1;
         } else if (current != null && (current.equalsIgnoreCase(StringDecoder.decode("", ""))
               || current.equalsIgnoreCase(StringDecoder.decode("", "")))) {
            index = 2;
         } else if (current != null && (current.equalsIgnoreCase(StringDecoder.decode("", ""))
               || current.equalsIgnoreCase(StringDecoder.decode("", ""))
               || current.equalsIgnoreCase(StringDecoder.decode("", ""))
               || current.equalsIgnoreCase(StringDecoder.decode("", ""))
               || current.equalsIgnoreCase(StringDecoder.decode("", ""))
               || current.equalsIgnoreCase(StringDecoder.decode("", ""))
               || current.equalsIgnoreCase(StringDecoder.decode("", "")))) {
            index = 3;
         } else if (current != null && current.equalsIgnoreCase(StringDecoder.decode("", ""))) {
            index = 4;
         } else if (current != null && (current.equalsIgnoreCase(StringDecoder.decode("", ""))
               || current.equalsIgnoreCase(StringDecoder.decode("", ""))
               || current.equalsIgnoreCase(StringDecoder.decode("", ""))
               || current.equalsIgnoreCase(StringDecoder.decode("", ""))
               || current.equalsIgnoreCase(StringDecoder.decode("", "")))) {
            index = 5;
         } else if (current != null && (current.equalsIgnoreCase(StringDecoder.decode("", ""))
               || current.equalsIgnoreCase(StringDecoder.decode("", ""))
               || current.equalsIgnoreCase(StringDecoder.decode("", ""))
               || current.equalsIgnoreCase(StringDecoder.decode("", ""))
               || current.equalsIgnoreCase(StringDecoder.decode("", ""))
               || current.equalsIgnoreCase(StringDecoder.decode("", ""))
               || current.equalsIgnoreCase(StringDecoder.decode("", ""))
               || current.equalsIgnoreCase(StringDecoder.decode("", ""))
               || current.equalsIgnoreCase(StringDecoder.decode("", ""))
               || current.equalsIgnoreCase(StringDecoder.decode("", ""))
               || current.equalsIgnoreCase(StringDecoder.decode("", "")))) {
            index = 6;
         } else {
            index = 0;
         }
         startIndex = index;
      }
      // The content layout is inflated into the stub once per view. Every view field below comes
      // from it and must be set before any method that reads it runs.
      getBinding().contentStub.setLayoutResource(R.layout.dv);
      View content = getBinding().contentStub.inflate();
      Intrinsics.checkNotNull(content);
      View discountView = content.findViewById(R.id.ae1);
      Intrinsics.checkNotNullExpressionValue(discountView, "findViewById(...)");
      discountLabel = (TextView) discountView;
      View listView = content.findViewById(R.id.a67);
      Intrinsics.checkNotNullExpressionValue(listView, "findViewById(...)");
      this.recyclerView = (RecyclerView) listView;
      View results = content.findViewById(R.id.gm);
      Intrinsics.checkNotNullExpressionValue(results, "findViewById(...)");
      this.resultsView = results;
      View restore = content.findViewById(R.id.aaf);
      Intrinsics.checkNotNullExpressionValue(restore, "findViewById(...)");
      this.restoreText = (TextView) restore;
      View badge = content.findViewById(R.id.a7o);
      Intrinsics.checkNotNullExpressionValue(badge, "findViewById(...)");
      badgeView = badge;
      View legal = content.findViewById(R.id.ae4);
      Intrinsics.checkNotNullExpressionValue(legal, "findViewById(...)");
      legalText = (TextView) legal;
      View header = content.findViewById(R.id.u6);
      Intrinsics.checkNotNullExpressionValue(header, "findViewById(...)");
      this.headerView = header;
      View check = content.findViewById(R.id.p8);
      Intrinsics.checkNotNullExpressionValue(check, "findViewById(...)");
      this.checkBox = (ImageView) check;
      View label = content.findViewById(R.id.af5);
      Intrinsics.checkNotNullExpressionValue(label, "findViewById(...)");
      this.buttonLabel = (TextView) label;
      View promo = content.findViewById(R.id.w3);
      Intrinsics.checkNotNullExpressionValue(promo, "findViewById(...)");
      this.promoView = promo;
      ImageView checkBox = this.checkBox;
      if (checkBox == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
         throw null;
      }
      // The checkbox starts out selected, so a trial applies by default until updateUnlockCount or
      // a click changes it.
      checkBox.setImageResource(R.drawable.a2t);
      ImageView checkBox1 = this.checkBox;
      if (checkBox1 == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
         throw null;
      }
      checkBox1.setSelected(true);
      Context context = this.appContext;
      Intrinsics.checkNotNullExpressionValue(context, "mContext");
      ContextGuard.checkContext(context);
      // Compares part of the app signature against the expected value
      try {
         // The slice covers characters 679 through 709, which is 31 characters; a shorter
         // signature throws, and the catch below turns that into a halt.
         String signature = IntegrityChecker.getAppSignature(context).substring(679, 710);
         Intrinsics.checkNotNullExpressionValue(signature, "this as java.lang.String\u2026ing(startIndex, endIndex)");
         Charset charset = Charsets.UTF_8;
         byte[] bytes = signature.getBytes(charset);
         Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
         byte[] expected = "".getBytes(charset);
         Intrinsics.checkNotNullExpressionValue(expected, "this as java.lang.String).getBytes(charset)");
         // An even current time in milliseconds takes the partial compare, and an odd one compares
         // the whole slice. In the partial case, launchTime.nextInt draws a limit bounded by half
         // the slice length (15 for 31 bytes), and bytes 0 through that limit are compared.
         if (System.currentTimeMillis() % 2 == 0L) {
            int limit = IntegrityChecker.launchTime.nextInt(0, bytes.length / 2);
            int position = 0;
            int result;
            while (true) {
               if (position > limit) {
                  result = 134217728;
                  break;
               }
               if (bytes[position] != expected[position]) {
                  result = 16;
                  break;
               }
               position++;
            }
            // result stays 134217728 (0x8000000) only when no compared byte differed, which makes
            // the xor 0. A mismatch sets result to 16, so the xor is nonzero and the app halts.
            if ((result ^ 0x8000000) != 0) {
               IntegrityChecker.halt();
               throw null;
            }
         } else if (!Arrays.equals(expected, bytes)) {
            IntegrityChecker.halt();
            throw null;
         }
      } catch (Exception e) {
         // Any exception during the check, including an index out of range, also halts the app.
         e.printStackTrace();
         IntegrityChecker.halt();
         throw null;
      }
      // 2 dp of spacing between list items, converted to pixels for this device.
      int spacing = AppUtils.dpToPx(requireContext(), 2.0F);
      SpaceItemDecoration decoration = new SpaceItemDecoration();
      decoration.space = spacing;
      RecyclerView recyclerView = this.recyclerView;
      if (recyclerView == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
         throw null;
      }
      recyclerView.addItemDecoration(decoration);
      RecyclerView recyclerView1 = this.recyclerView;
      if (recyclerView1 == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
         throw null;
      }
      ColorAdapter listAdapter = this.adapter;
      recyclerView1.setAdapter(listAdapter);
      // The adapter gets fresh listeners bound to this fragment for each new view; onDestroyView
      // clears the item listener again.
      listAdapter.onItemClickListener = new PanelItemListener(this);
      listAdapter.onItemChildClickListener = new PanelItemListener(this);
      View resultsView = this.resultsView;
      if (resultsView == null) {
         Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ""));
         throw null;
      }
      resultsView.setOnClickListener(new ClickHandler(this, 0));
      BannerBinding binding = getBinding();
      ClickHandler closeHandler = new ClickHandler(this, 2);
      binding.closeButton.setOnClickListener(closeHandler);
      BannerBinding binding1 = getBinding();
      ClickHandler restoreHandler = new ClickHandler(this, 3);
      binding1.restoreButton.setOnClickListener(restoreHandler);
      BannerBinding binding2 = getBinding();
      ClickHandler privilegeHandler = new ClickHandler(this, 4);
      binding2.privilegeButton.setOnClickListener(privilegeHandler);
      FragmentActivity activity = requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
      // Only a host that exposes an event stream is observed. Observing with the view lifecycle
      // owner ends the observation when the view is destroyed.
      if (activity instanceof EventSourceActivity) {
         androidx.lifecycle.LiveData events = ((EventSourceActivity) activity).getEvents();
         LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
         ActionHandler handler = new ActionHandler(this, 0);
         events.observe(viewLifecycleOwner, new ObserverWrapper(handler));
      }
      // Seven banner pages. The last one has label 0, so showing it sets an empty banner text.
      UnlockItem[] items = new UnlockItem[7];
      items[0] = new UnlockItem(R.drawable.t2, R.string.ye);
      items[1] = new UnlockItem(R.drawable.t3, R.string.yf);
      items[2] = new UnlockItem(R.drawable.t5, R.string.yg);
      items[3] = new UnlockItem(R.drawable.t7, R.string.yh);
      UnlockItem item4 = new UnlockItem(R.drawable.t6, R.string.yi);
      UnlockItem item5 = new UnlockItem(R.drawable.t1, R.string.yj);
      UnlockItem item6 = new UnlockItem(R.drawable.st, 0);
      items[4] = item4;
      items[5] = item5;
      items[6] = item6;
      ArrayList list = kotlin.collections.CollectionsKt.arrayListOf(items);
      BannerBinding binding3 = getBinding();
      UnlockBannerAdapter bannerAdapter = new UnlockBannerAdapter();
      BannerViewPager bannerViewPager = binding3.bannerViewPager;
      bannerViewPager.setAdapter(bannerAdapter);
      // Ties the banner to the view lifecycle, and the page-change callback receives the same item
      // list that the banner is created with.
      Lifecycle lifecycle = getViewLifecycleOwner().getLifecycle();
      lifecycle.addObserver(bannerViewPager);
      bannerViewPager.setLifecycleRegistry(lifecycle);
      bannerViewPager.registerOnPageChangeCallback(new PageSelectionListener(this, list));
      bannerViewPager.setIndicatorStyle(4);
      bannerViewPager.setIndicatorSlideMode(4);
      int gap = AppUtils.dpToPx(requireContext(), 5.0F);
      bannerViewPager.setIndicatorSliderGap(gap);
      int normalWidth = AppUtils.dpToPx(requireContext(), 5.0F);
      int checkedWidth = AppUtils.dpToPx(requireContext(), 8.0F);
      bannerViewPager.setIndicatorSliderWidth(normalWidth, checkedWidth);
      int marginSide = AppUtils.dpToPx(requireContext(), 20.0F);
      int marginBottom = AppUtils.dpToPx(requireContext(), 11.0F);
      bannerViewPager.setIndicatorMargin(marginSide, 0, marginSide, marginBottom);
      int indicatorHeight = AppUtils.dpToPx(requireContext(), 6.0F);
      bannerViewPager.setIndicatorHeight(indicatorHeight);
      bannerViewPager.setIndicatorGravity(2);
      int normalColor = Color.parseColor(StringDecoder.decode("", ""));
      int checkedColor = Color.parseColor(StringDecoder.decode("", ""));
      bannerViewPager.setIndicatorSliderColor(normalColor, checkedColor);
      bannerViewPager.setScrollDuration(500);
      // Auto play runs with a 3000 ms interval and 500 ms scrolls; looping is turned on only if
      // auto play actually took effect.
      bannerViewPager.setAutoPlay(true);
      if (bannerViewPager.isAutoPlay()) {
         bannerViewPager.setCanLoop(true);
      }
      bannerViewPager.setInterval(3000);
      bannerViewPager.create(list);
      // Jumps to startIndex without animation and sets the banner text from that page's label. For
      // example, startIndex 6 selects the item with label 0 and gives an empty text.
      getBinding().bannerViewPager.setCurrentItem(startIndex, false);
      BannerBinding binding4 = getBinding();
      String bannerText = ((UnlockItem) list.get(startIndex)).labelRes != 0
            ? getString(((UnlockItem) list.get(startIndex)).labelRes) : "";
      binding4.bannerText.setText(bannerText);
      // Products load only when the adapter has none, so a recreated view reuses the list the
      // adapter kept.
      if (listAdapter.getItemCount() <= 0) {
         LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
         Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
         loadJob = StringDecoder.launch(MiscUtils.lifecycleScope(viewLifecycleOwner), null, null, new LoadProductsTask(this, null), 3);
      }
      // When TextLayoutCache.count is below 2, the rest of the setup is left to a posted action
      // and contentReady is not set here. Otherwise the page becomes ready now, and the close
      // button replaces its progress indicator.
      if (TextLayoutCache.count < 2) {
         BannerBinding binding5 = getBinding();
         DeferredAction2 action = new DeferredAction2(this, 1);
         binding5.root.post(action);
         return;
      }
      contentReady = true;
      getBinding().closeProgress.setVisibility(8);
      getBinding().closeButton.setVisibility(0);
   }
}

/*
 * Drives a subscription page. On init it registers with the shared ResourceRepository to receive
 * store offers and purchase updates, and on back it unregisters and clears EditLogger's recent
 * functions. When offer results arrive, it finds the product's offer for the stored period and
 * currency, fills the page's price title and summary from localized format strings, and records
 * whether the offer has a trial. A purchase update may schedule a free-trial alert, then hides the
 * progress view, and on success with purchases it posts the success callback through the product
 * repository. The view is cast to SubscriptionFragment throughout.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

public final class SubscriptionPresenter extends BaseActivity2 implements AdListener2, DownloadCallback {
   /**
    * The ResourceRepository singleton; productRepository is its adManager, read once at
    * construction.
    */
   public final ResourceRepository settings;
   /**
    * True when the current offer has trial days above zero. It is set by bindPriceInfo and read by
    * showPaywallIfNeeded.
    */
   public boolean hasDiscount;
   public String defaultCurrency;
   public ProductInfo2 currentProduct;
   public String defaultPeriod;
   public final ApiResponse productRepository;
   public String productCode;

   @Override
   public final String getScreenName() {
      return Strings.get("", "");
   }

   @Override
   public final void onInit(Intent intent, Bundle savedInstanceState, Bundle extra) {
      FragmentActivity activity = ((MvpFragment) (SubscriptionView) this.view).getActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "getActivity(...)");
      EditLogger.logFragments(activity);
      // the page hears the store's offers and purchase updates until it goes back (onBackPressed unregisters it)
      settings.addCallback(this);
      // The listener entry and the callback field are set together and undone together in
      // onBackPressed, so the two must stay paired.
      settings.callback = this;

      // The presenter is registered before the base init runs.
      super.onInit(intent, savedInstanceState, extra);
   }

   @Override
   public final boolean onBackPressed() {
      ResourceRepository settings = this.settings;
      settings.removeCallback(this);
      settings.callback = null;

      EditLogger.recentFunctions.clear();
      String message = Strings.get("", "");
      Logger2.log(3, EditLogger.TAG, message);

      // Returning true consumes the back press.
      return true;
   }

   @Override
   public final void onPurchasesUpdated(com.android.billingclient.api.BillingResult billingResult, List purchases) {
      Intrinsics.checkNotNullParameter(billingResult, "billingResult");
      int code = billingResult.getResponseCode();
      // BillingResponseCode 0 is OK and 7 is ITEM_ALREADY_OWNED. Already-owned always calls
      // showPaywallIfNeeded, OK calls it only when the network is connected, and any other code
      // skips it.
      if (code != 0) {
         if (code == 7) {
            this.showPaywallIfNeeded();
         }
      } else if (NetworkUtils.isConnected(this.context)) {
         this.showPaywallIfNeeded();
      }

      ((SubscriptionView)this.view).getClass();

      SubscriptionFragment view = (SubscriptionFragment)((SubscriptionView)this.view);

      // Once the fragment's view is gone, no UI is touched, so the progress view stays as it was.
      if (view.getView() == null) {
         return;
      }

      ViewUtils.setVisible(view.getBinding().progressView, false);
      // a paid purchase: the page hears of it once the repository has stored what the purchase unlocks
      if (code == 0 && purchases != null && !purchases.isEmpty()) {
         this.productRepository.post(() -> view.onPurchaseSuccess(false, true));
      }
   }

   @Override
   public final void onResultReady(com.android.billingclient.api.BillingResult result, ArrayList purchases) {
      Intrinsics.checkNotNullParameter(result, "");
      // The offers passed in are not read; the price is rebuilt from the stored product code,
      // period and currency.
      this.bindPriceInfo(this.productCode, this.defaultPeriod, this.defaultCurrency);
   }

   /**
    * Schedules the free-trial alert for a user who is not premium and has a preferred index of 0
    * or more. Otherwise it schedules the alert only when hasDiscount is true. For example, a
    * premium user whose current offer has a 7-day trial still gets the alert.
    */
   public final void showPaywallIfNeeded() {
      String tag = FeedbackUtils.TAG;
      AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
      if (!NetworkUtils.isPremium(TransitionUtils.getAppContext())
              && AppPrefs.getPreferredIndex(TransitionUtils.getAppContext()) >= 0) {
         Context ctx = this.context;
         Intrinsics.checkNotNullExpressionValue(ctx, "mContext");
         Logger8.scheduleFreeTrialAlert(ctx);
         return;
      }

      if (!this.hasDiscount) {
         return;
      }

      Context ctx = this.context;
      Intrinsics.checkNotNullExpressionValue(ctx, "mContext");
      Logger8.scheduleFreeTrialAlert(ctx);
   }

   public final void bindPriceInfo(String productCode, String period, String currency) {
      ApiResponse repository = this.productRepository;
      if (repository != null) {
         PageInfo product = repository.findProduct(productCode);
         if (product != null) {
            // currentProduct takes the result even when it is null. A null offer only hides the
            // price view and leaves hasDiscount at its earlier value.
            ProductInfo2 offer = this.currentProduct = Logger8.findOfferDetails(product, period, currency);
            boolean discounted = false;
            if (offer == null) {
               ViewUtils.setVisible(((SubscriptionFragment) (SubscriptionView) this.view).getBinding().priceView, false);
            }

            ProductInfo2 current = this.currentProduct;
            if (current != null) {
               int count = current.trialPeriodDays;
               // For example, 3 trial days set hasDiscount to true and 0 sets it to false.
               this.hasDiscount = count > 0;
               SubscriptionView hostView = (SubscriptionView) this.view;
               String name = current.formattedPrice;
               String durationText = CurveInterpolator.formatDuration(current.priceMicros, name);
               SubscriptionFragment view = (SubscriptionFragment) hostView;
               view.getClass();
               String label = current.billingPeriod;
               Intrinsics.checkNotNullParameter(durationText, "");
               // Text is bound only while the fragment has a view, but hasDiscount above is
               // already updated.
               if (view.getView() != null) {
                  CameraOverlayBinding binding = view.getBinding();
                  PriceConfigHolder holder = PriceConfigHolder.INSTANCE;
                  Context mContext = view.appContext;
                  Intrinsics.checkNotNullExpressionValue(mContext, "mContext");
                  holder.getClass();

                  // Localized texts are looked up for the current locale first, then the fallback key
                  PriceConfig config = PriceConfigHolder.config;
                  String summaryFormat = "";
                  String titleFormat;
                  // When a config exists but no entry has a non-empty title, the format is "" and
                  // the price title ends up blank. Only when no config is present at all is the
                  // bundled string resource used.
                  if (config != null) {
                     HashMap texts = config.localizedTexts;
                     LocalizedPrice localized = (LocalizedPrice) texts.get(ViewUtils2.getShortLanguage(mContext));
                     LocalizedPrice fallback = (LocalizedPrice) texts.get(Strings.get("", ""));
                     if (localized != null && !TextUtils.isEmpty(localized.title)) {
                        titleFormat = localized.title;
                        Intrinsics.checkNotNull(titleFormat);
                     } else if (fallback != null && !TextUtils.isEmpty(fallback.title)) {
                        titleFormat = fallback.title;
                        Intrinsics.checkNotNull(titleFormat);
                     } else {
                        titleFormat = "";
                     }
                  } else {
                     titleFormat = mContext.getString(R.string.x0);
                     Intrinsics.checkNotNullExpressionValue(titleFormat, "getString(...)");
                  }

                  // The single argument is the formatted price, so a format of "%s/month" with
                  // "$4.99" gives "$4.99/month".
                  String title = String.format(titleFormat, Arrays.copyOf(new Object[]{name}, 1));
                  binding.priceView.setText(title);

                  CameraOverlayBinding summaryBinding = view.getBinding();
                  PriceConfig summaryConfig = PriceConfigHolder.config;
                  if (summaryConfig != null) {
                     HashMap texts = summaryConfig.localizedTexts;
                     LocalizedPrice localized = (LocalizedPrice) texts.get(ViewUtils2.getShortLanguage(mContext));
                     LocalizedPrice fallback = (LocalizedPrice) texts.get(Strings.get("", ""));
                     if (localized != null && !TextUtils.isEmpty(localized.summary)) {
                        summaryFormat = localized.summary;
                        Intrinsics.checkNotNull(summaryFormat);
                     } else if (fallback != null && !TextUtils.isEmpty(fallback.summary)) {
                        summaryFormat = fallback.summary;
                        Intrinsics.checkNotNull(summaryFormat);
                     }
                  } else {
                     summaryFormat = mContext.getString(R.string.fx);
                     Intrinsics.checkNotNullExpressionValue(summaryFormat, "getString(...)");
                  }

                  // The summary format receives the price and the billing period in that order.
                  // String.format ignores arguments the format does not use.
                  String summary = String.format(summaryFormat, Arrays.copyOf(new Object[]{name, label}, 2));
                  summaryBinding.subtitleView.setText(summary);
                  // discounted is never changed from false, so discountVisible equals
                  // trialPeriodDays > 0.
                  view.discountVisible = count > 0 ? true : discounted;
               }
            }
         }
      }
   }

   /**
    * The product code, period and currency start at fixed defaults, and bindPriceInfo reads them
    * from these fields.
    */
   public SubscriptionPresenter() {
      this.settings = ResourceRepository.getInstance();
      this.defaultCurrency = ConstantKeys.DEFAULT_CURRENCY;
      this.defaultPeriod = ConstantKeys.DEFAULT_PERIOD;
      this.productCode = Strings.get("", "");
      this.productRepository = this.settings.adManager;
   }
}

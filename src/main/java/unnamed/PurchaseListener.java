/*
 * Handles purchase query and consume results for a PhotoListFragment screen. A successful query is
 * logged and passed to the handler as an ActionRunnable. Each successful consume result removes
 * the matching entry from the purchases field and refreshes the list, progress and footer on the
 * view.
 */
package unnamed;

import android.text.TextUtils;

import com.android.billingclient.api.Purchase;

import java.util.ArrayList;

public final class PurchaseListener extends BaseActivity2 implements PurchaseQueryListener, Listener6 {

   public static final String TAG = Strings.decode("", "");
   public ArrayList purchases;
   public ApiResponse callback;


   @Override
   public final void onConsumeResponse(com.android.billingclient.api.BillingResult result, String purchaseToken) {
      ArrayList purchases = this.purchases;
      // Response code 0 is the billing library's OK; other codes, or an unset list, leave the
      // screen untouched.
      if(purchases != null && result.getResponseCode() == 0) {
         int size = purchases.size();
         int index = 0;
         Purchase purchase;
         // Find the purchase that matches the consumed token.
         do {
            // If no entry matches, or the list is empty, the method returns with the list and
            // screen unchanged.
            if(index >= size) {
               return;
            }
            purchase = (Purchase)purchases.get(index);
            index++;
         } while(!TextUtils.equals(purchaseToken, purchase.c()));

         StringBuilder builder = new StringBuilder();
         builder.append(Strings.decode("", ""));
         builder.append(result.getResponseCode());
         builder.append(Strings.decode("", ""));
         builder.append((String)purchase.a().get(0));
         String message = builder.toString();
         Logger2.debug(TAG, message);
         // The matched object is removed, and the adapter then gets this same list instance.
         purchases.remove(purchase);
         ((PhotoListFragment)this.view).adapter.setItems(purchases);
         ((PhotoListFragment)this.view).showProgress("", false);
         // The footer text is shown only once the list is empty.
         boolean empty = purchases.size() <= 0;
         ViewUtils.setVisible(((PhotoListFragment)this.view).footerText, empty);
      }

   }

   @Override
   public final void onPurchasesResult(int responseCode, ArrayList purchases) {
      String prefix = Strings.decode("", "");
      StringBuilder builder = new StringBuilder();
      builder.append(prefix);
      builder.append(purchases);
      String message = builder.toString();
      Logger2.debug(TAG, message);
      if(responseCode == 0) {
         // Non-zero codes are only logged.
         this.handler.post(new ActionRunnable(4, this, purchases));
      }

   }

   @Override
   public final String getScreenName() {
      return TAG;
   }
}

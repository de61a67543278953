package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import photoeditor.ai.photo.editor.photoeditorpro.AppStart;
import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.MainActivity;

// Issue 12: Pro page, free trial and promo pages, reward unlock without an ad.
@RunWith(RobolectricTestRunner.class)
public class ProTest {

    static HostActivity host() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        AppStart.settle();
        return host;
    }

    /**
     * Home's Pro entry adds the Pro page. The home screen is only created (not started), so the page is added and
     * created but gets no view: its onViewCreated holds the signature check that ends the process.
     */
    @Test
    public void homeProEntryAddsTheProPage() {
        // With notifications allowed, home's setup (MainActivitySetup) asks for nothing and stores no "asked" flag,
        // whose hidden key here is the Pro flag's too.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        AppStart.settle();
        main.findViewById(R.id.vd).performClick();
        AppStart.settle();
        Fragment page = Navigator2.findFragment(main, ProUnlockFragment.class);
        assertNotNull(page);
        assertTrue(page.isAdded());
        assertNull(page.getView());
        assertFalse(NetworkUtils.isProUser(main));
    }

    @Test
    public void freeTrialPageOpensAndClosesOnItsDeclineClick() {
        HostActivity host = host();
        Navigator2.addFragment(host, FreeTrialFragment.class, null, android.R.id.content, true);
        AppStart.settle();
        FreeTrialFragment trial = (FreeTrialFragment) Navigator2.findFragment(host, FreeTrialFragment.class);
        assertNotNull(trial.getView());
        trial.getBinding().optionNormal.performClick();
        AppStart.settle();
        assertNull(Navigator2.findFragment(host, FreeTrialFragment.class));
    }

    @Test
    public void promoDialogOpensAndClosesOnItsButton() {
        HostActivity host = host();
        PromoDialogFragment.newInstance(1).showSafely(host.getSupportFragmentManager());
        AppStart.settle();
        PromoDialogFragment promo = (PromoDialogFragment) host.getSupportFragmentManager().getFragments().get(0);
        TextView start = promo.requireDialog().findViewById(R.id.g7);
        assertEquals(host.getString(R.string.a_h), start.getText().toString());
        start.performClick();
        AppStart.settle();
        assertFalse(promo.isAdded());
        assertTrue(host.getSupportFragmentManager().getFragments().isEmpty());
    }

    /**
     * Watching an ad to unlock an item when no ad loads (the ad stand-in has no fill): each failed load counts as a
     * try; before the page's last try it offers a retry and unlocks nothing, at the last try it unlocks the item and
     * closes. The number of tries comes from the server's ad timings (DeviceCheck.timeout()); set here to two.
     */
    @Test
    public void rewardUnlockWithoutAnAdRetriesThenUnlocksAtTheLastTry() {
        HostActivity host = host();
        EditRequest request = new EditRequest();
        request.type = 1;
        request.title = "Glow";
        request.subtitle = "Glow";
        request.label = "glow";
        PurchaseLauncher.openPurchase(host, request, "test");
        AppStart.settle();
        AdUnlockFragment unlock = (AdUnlockFragment) Navigator2.findFragment(host, AdUnlockFragment.class);
        unlock.setMMaxProgress(2);
        unlock.requireView().findViewById(R.id.hx).performClick();
        AppStart.settle();
        assertFalse(unlock.isPurchased());
        assertTrue(unlock.getUnlockBtn().isEnabled());
        assertEquals(host.getString(R.string.a_0, "Glow"), unlock.getUnlockTitle().getText().toString());

        unlock.requireView().findViewById(R.id.hx).performClick();
        AppStart.settle();
        assertEquals(2, unlock.getVerifyTimes());
        assertTrue(unlock.isPurchased());
        assertNull(Navigator2.findFragment(host, AdUnlockFragment.class));
    }

    /**
     * The subscription page with the billing stand-in: the store finds no product for the page's offer and answers a
     * purchase with "cancelled" (what a purchase that is not paid returns); the page shows no price, stops its progress,
     * stays open, and the user is not Pro. (The buy button itself opens the Pro page, which stops at its signature check.)
     */
    @Test
    public void subscriptionPageEndsUnpaidWhenTheStoreHasNoProduct() {
        HostActivity host = host();
        Navigator2.addFragment(host, SubscriptionFragment.class, null, android.R.id.content, true);
        AppStart.settle();
        SubscriptionFragment page = (SubscriptionFragment) Navigator2.findFragment(host, SubscriptionFragment.class);
        ResourceRepository repository = ResourceRepository.getInstance();
        assertTrue(repository.callbacks.contains(page.presenter));

        new OfferQueryCallback(repository, page.presenter.productCode)
                .deliver(new com.android.billingclient.api.BillingResult(0, ""), new java.util.ArrayList());
        new PurchaseUpdateListener(repository, 0)
                .onPurchasesUpdated(new com.android.billingclient.api.BillingResult(1, ""), null);
        AppStart.settle();

        assertNull(page.presenter.currentProduct);
        assertEquals("", page.getBinding().priceView.getText().toString());
        assertEquals(android.view.View.GONE, page.getBinding().progressView.getVisibility());
        assertTrue(page.isAdded());
        assertFalse(NetworkUtils.isProUser(host));
    }

    /**
     * A purchase that the store reports as paid (built here by the test: the billing stand-in never reports one)
     * reaches the subscription page through the repository's purchase listener, and the page closes. Which products
     * make the app Pro is decided by comparing with hidden product ids, so this product unlocks no Pro state.
     */
    @Test
    public void subscriptionPageClosesWhenTheStoreReportsAPaidPurchase() throws Exception {
        HostActivity host = host();
        Navigator2.addFragment(host, SubscriptionFragment.class, null, android.R.id.content, true);
        AppStart.settle();
        java.util.ArrayList purchases = new java.util.ArrayList();
        purchases.add(new com.android.billingclient.api.Purchase(
                "{\"productId\":\"test.product\",\"purchaseState\":1,\"purchaseToken\":\"token\"}", ""));

        new PurchaseUpdateListener(ResourceRepository.getInstance(), 0)
                .onPurchasesUpdated(new com.android.billingclient.api.BillingResult(0, ""), purchases);
        AppStart.settle();

        assertNull(Navigator2.findFragment(host, SubscriptionFragment.class));
    }
}

package unnamed;

import java.util.List;

/**
 * The billing details of one product as the store reports them (the library's ProductDetails): its type
 * ("subs" or "inapp"), the subscription offers, and the one-time price of an in-app product.
 * Logger8.buildProductDetails turns them into a ProductInfo2. The billing stand-in reports none.
 */
public class PageInfo {
    public String productId;
    public String productType;
    /** Subscription offers (OfferDetail), or null for an in-app product. */
    public List<OfferDetail> offers;
    /** Price of an in-app product, or null. */
    public PricingPhase baseOffer;

    public PricingPhase getBaseOffer() {
        return baseOffer;
    }
}

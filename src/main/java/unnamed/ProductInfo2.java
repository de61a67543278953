package unnamed;

/**
 * What the pro screens show of one product/offer, built by Logger8.buildProductDetails from the store's PageInfo:
 * the free-trial length and price, the (intro or one-time) price with its period and currency, and the offer token.
 */
public class ProductInfo2 {
    public final PageInfo pageInfo;
    public final String productId;
    public final String offerId;
    public final int trialPeriodDays;
    public final String freeTrialFormattedPrice;
    public final long freeTrialPriceMicros;
    public final String freeTrialPeriod;
    public final String formattedPrice;
    public final long priceMicros;
    public final String billingPeriod;
    public final String currencyCode;
    public final String offerToken;

    public ProductInfo2(PageInfo page, String productId, String offerId, int trialPeriodDays,
                        String freeTrialFormattedPrice, long freeTrialPriceMicros, String freeTrialPeriod,
                        String formattedPrice, long priceMicros, String billingPeriod, String currencyCode,
                        String offerToken) {
        this.pageInfo = page;
        this.productId = productId;
        this.offerId = offerId;
        this.trialPeriodDays = trialPeriodDays;
        this.freeTrialFormattedPrice = freeTrialFormattedPrice;
        this.freeTrialPriceMicros = freeTrialPriceMicros;
        this.freeTrialPeriod = freeTrialPeriod;
        this.formattedPrice = formattedPrice;
        this.priceMicros = priceMicros;
        this.billingPeriod = billingPeriod;
        this.currencyCode = currencyCode;
        this.offerToken = offerToken;
    }

    /** The offer starts with a free trial (the pages then show their trial offer). */
    public boolean hasFreeTrial() {
        return trialPeriodDays > 0;
    }

    /** A subscription (the product's type is "subs"), not a one-time in-app product. */
    public boolean isSubscription() {
        return pageInfo != null && "subs".equals(pageInfo.productType);
    }
}

package unnamed;

/**
 * One plan of the pro page as the store lists it: its store id (sku), the price text, the billing period
 * (ISO 8601, e.g. "P1M", "P1Y"; null for a one-time purchase) and the free-trial days (0: none).
 */
public final class ProductItem {
    public final String sku;
    public final String price;
    public final String period;
    public final int trialDays;

    public ProductItem(String sku, String price, String period, int trialDays) {
        this.sku = sku;
        this.price = price;
        this.period = period;
        this.trialDays = trialDays;
    }

    public String getSku() {
        return sku;
    }

    public boolean isYearly() {
        return period != null && period.endsWith("Y");
    }

    /** Bought once, kept for ever (no billing period). */
    public boolean isLifetime() {
        return period == null || period.isEmpty();
    }

    public boolean hasTrial() {
        return trialDays > 0;
    }
}

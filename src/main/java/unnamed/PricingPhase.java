package unnamed;

/**
 * One price phase of an offer (or the one-time price of an in-app product). recurrenceMode: 1 = infinite (the
 * regular price), 2 = finite (a trial or intro phase), 3 = non-recurring. billingPeriod in ISO 8601 ("P1W", "P3D").
 */
public class PricingPhase {
    public int recurrenceMode;
    public String currencyCode = "";
    public String formattedPrice = "";
    public String billingPeriod = "";
    public long priceAmountMicros;
}

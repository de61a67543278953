package unnamed;

import java.util.ArrayList;
import java.util.List;

/** One subscription offer of a PageInfo: its tags (product / offer tags), price phases and the token to buy it. */
public class OfferDetail {
    public List<String> tags = new ArrayList<>();
    public PricingPhases pricingInfo = new PricingPhases();
    public String offerToken = "";
}

package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The price phases of an offer in order (free trial, intro price, regular price). */
public class PricingPhases {
    public List<PricingPhase> phases = new ArrayList<>();
}

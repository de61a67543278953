package unnamed;

import java.util.HashMap;

/** The subscription page's price texts from the server configuration, per language key (LocalizedPrice). */
public final class PriceConfig {
    public final HashMap<String, LocalizedPrice> localizedTexts = new HashMap<>();
}

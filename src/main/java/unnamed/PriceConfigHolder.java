package unnamed;

/** Holds the price texts the server sent (PriceConfig); null until it sent some: the page uses its own strings. */
public final class PriceConfigHolder {
    public static final PriceConfigHolder INSTANCE = new PriceConfigHolder();
    public static PriceConfig config;

    private PriceConfigHolder() {
    }
}

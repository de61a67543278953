package unnamed;

/** Price texts of the subscription page in one language: title and summary formats (%s: price, period). */
public final class LocalizedPrice {
    public String title;
    public String summary;
}

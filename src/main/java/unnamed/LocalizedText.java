package unnamed;

/** A filter pack's title and icon url in one language (ResourceMap). */
public final class LocalizedText {
    public String title;
    public String iconUrl;
}

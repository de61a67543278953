package unnamed;

public final class ProductInfo {

    public final String productId;
    public final String title;
    public final                    int version;
    public final                    boolean enabled;
   public final FiveFloats config;

    public ProductInfo(final String productId,
                       final String title,
                               int version,
                               boolean enabled,
                       final FiveFloats config) {
        super();

        Strings.j("", "");

        Strings.j("", "");

        Strings.j("", "");

        this.productId = productId;
        this.title     = title;
        this.version   = version;
        this.enabled   = enabled;
        this.config    = config;
    }
}

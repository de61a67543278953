package unnamed;

public final class ProductInfo {

    public final String productId;
    public final String title;
    public final                    int version;
    public final                    boolean enabled;
   public final FiveFloats config;

    /** The body reshape amounts of the photo being edited (shared by the body screens and the GL view). */
    public static final BodyParams bodyParams = new BodyParams();
    /** The value of the fifth automatic adjustment that free users may save (null: none is free). */
    public static Float autoFifthFreeValue;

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

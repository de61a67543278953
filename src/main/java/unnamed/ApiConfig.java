/*
 * Fifteen RequestParams constants, each built from six strings that Strings.decode returns, all
 * created together when the class is first initialized. Callers read them as static fields; the
 * private constructor leaves no instance to make. Any field access makes every constant, so all
 * ninety decode calls run at once.
 */
package unnamed;

/** The server endpoints of the AI features (see RequestParams). */
public final class ApiConfig {
    /**
     * Static fields are set in source order during class initialization, so PRIMARY is built first
     * and impressionGcParams last. If a decode call throws here, initialization fails with
     * ExceptionInInitializerError, and later use of any field of this class gets
     * NoClassDefFoundError.
     */
    public static final RequestParams PRIMARY = new RequestParams(Strings.decode("", ""), Strings.decode("", ""),
            Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""));
    public static final RequestParams SECONDARY = new RequestParams(Strings.decode("", ""), Strings.decode("", ""),
            Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""));
    public static final RequestParams TERTIARY = new RequestParams(Strings.decode("", ""), Strings.decode("", ""),
            Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""));
    /**
     * Each field is final, so the reference cannot be swapped; whether a RequestParams can change
     * after it is built depends on that class.
     */
    public static final RequestParams DEFAULT = new RequestParams(Strings.decode("", ""), Strings.decode("", ""),
            Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""));
    /**
     * Every constant takes its six arguments in the same position, so the order of the decode
     * calls in each constructor call must match the order of RequestParams' parameters.
     */
    public static final RequestParams cartoonParams = new RequestParams(Strings.decode("", ""), Strings.decode("", ""),
            Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""));
    public static final RequestParams retakeParams = new RequestParams(Strings.decode("", ""), Strings.decode("", ""),
            Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""));
    public static final RequestParams regionParams = new RequestParams(Strings.decode("", ""), Strings.decode("", ""),
            Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""));
    public static final RequestParams removal = new RequestParams(Strings.decode("", ""), Strings.decode("", ""),
            Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""));
    public static final RequestParams cancelParams = new RequestParams(Strings.decode("", ""), Strings.decode("", ""),
            Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""));
    public static final RequestParams defaultParams = new RequestParams(Strings.decode("", ""), Strings.decode("", ""),
            Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""));
    /**
     * The three variant constants are separate objects with their own six strings; nothing here
     * ties them to each other or to PRIMARY through TERTIARY.
     */
    public static final RequestParams firstVariantParams = new RequestParams(Strings.decode("", ""), Strings.decode("", ""),
            Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""));
    public static final RequestParams secondVariantParams = new RequestParams(Strings.decode("", ""), Strings.decode("", ""),
            Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""));
    public static final RequestParams thirdVariantParams = new RequestParams(Strings.decode("", ""), Strings.decode("", ""),
            Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""));
    public static final RequestParams requestParams = new RequestParams(Strings.decode("", ""), Strings.decode("", ""),
            Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""));
    public static final RequestParams impressionGcParams = new RequestParams(Strings.decode("", ""), Strings.decode("", ""),
            Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""), Strings.decode("", ""));

    /**
     * Private and empty, so the class holds only its static fields and has no instances.
     */
    private ApiConfig() {
    }
}

package unnamed;

/** The consent helper the app uses. */
public final class ConsentDefaults {
    public static final ConsentHelper helper = new ConsentHelper();

    private ConsentDefaults() {
    }
}

package unnamed;

/** Texts of the app itself. */
public final class AppStrings {
    /** The app's name, as its logs name it. */
    public static final String name = Strings.decode("", "");

    private AppStrings() {
    }
}

package unnamed;

/** Defaults of the system bar styles. */
public final class SystemBarDefaults {
    public static final DarkModeDetector darkModeDetector = new DarkModeDetector();

    private SystemBarDefaults() {
    }
}

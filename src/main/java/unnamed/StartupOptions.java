package unnamed;

/** The options the app's start-up set-up (StartupConfig) runs with. */
public final class StartupOptions {
    public boolean debug;
}

package unnamed;

/** A background-state listener registered on one Firebase app instance. */
public final class AppBackgroundListener {
    public final FirebaseAppInstance app;

    public AppBackgroundListener(FirebaseAppInstance app) {
        this.app = app;
    }
}

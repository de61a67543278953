package unnamed;

/** Work the splash screen hands to the I/O threads ({@link IoScheduler}). */
public final class BackgroundWork {
    public static final BackgroundWork INSTANCE = new BackgroundWork();

    private BackgroundWork() {
    }
}

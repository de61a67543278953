package unnamed;

/** The Flutter injector: the one place that hands out the Flutter loader (b). */
public final class w7 {
    private static w7 instance;
    public final Object b = new HS();

    public static synchronized w7 B() {
        if (instance == null) {
            instance = new w7();
        }
        return instance;
    }
}

package unnamed;

/** The codec of the app's first channels to its Flutter module (standard method codec). */
public final class PrimaryChannels {
    private static final Object CODEC = new Object();

    private PrimaryChannels() {
    }

    public static Object codec() {
        return CODEC;
    }
}

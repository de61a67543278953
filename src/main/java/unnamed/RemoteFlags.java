package unnamed;

/** Values the server configuration can change; these are their defaults until a configuration is read. */
public final class RemoteFlags {
    /** Out of 100: how often the editor's empty-selection exit shows the second message. */
    public static long exitToastRate = 0L;

    private RemoteFlags() {
    }
}

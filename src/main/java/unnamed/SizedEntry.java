package unnamed;

/** One file of a resource's file list (ConfigHelper.fromJson): its path and the version pair given for it. */
public final class SizedEntry {
    public final String path;
    public final Size2 version;

    public SizedEntry(String path, Size2 version) {
        this.path = path;
        this.version = version;
    }
}

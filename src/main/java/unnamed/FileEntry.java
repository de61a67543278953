package unnamed;

/** One entry of a folder listing: a sub-folder or a media file (file explorer). */
public final class FileEntry {
    public String name;
    public String path;
    public boolean directory;
    public boolean media;
    public boolean empty;
    public int dirCount;
    public int fileCount;
}

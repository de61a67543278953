package unnamed;

// One row of the face album: a gallery picture, how many faces were found in it and when it was scanned.
public final class FaceRecord {
    public final long id;
    public final String uri;
    public final String filePath;
    public final int faceCount;
    public final long modifiedTime;
    public final long scanTime;
    public final boolean enabled;

    public FaceRecord(long id, String uri, String filePath, int faceCount, long modifiedTime, long scanTime, boolean enabled) {
        this.id = id;
        this.uri = uri;
        this.filePath = filePath;
        this.faceCount = faceCount;
        this.modifiedTime = modifiedTime;
        this.scanTime = scanTime;
        this.enabled = enabled;
    }
}

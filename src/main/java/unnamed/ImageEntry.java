package unnamed;

/** One result of an AI retake request (RetakeRequest.pairs): the file it is saved to and the style it was asked for. */
public final class ImageEntry {
    public final String path;
    public final String key;

    public ImageEntry(String path, String key) {
        this.path = path;
        this.key = key;
    }
}

package unnamed;

/** One photo of the magic-touch tool's list: the format tag the server was told it has. */
public final class ImageInfo {
    public String formatMagic;
}

package unnamed;

/**
 * A downloadable font/text-style resource of the resource list: the style it brings, where its files go,
 * and whether it is locked (1, 2, 3: needs the pro version) or shows a special badge.
 */
public final class ItemEntry2 extends JsonResource {
    public FontInfo font;
    public int index;
    public String dirPath;
    public String resourceUrl;
    public int lockState;
    public boolean badge;

    public final boolean hasSpecialBadge() {
        return badge;
    }
}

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
    /** The text style that comes with the entry (its file is downloaded beside it), if any. */
    public TextStyle textStyle;

    public ItemEntry2() {
    }

    public ItemEntry2(org.json.JSONObject json) {
        super(json);
    }

    /** The entry a font list's JSON describes. */
    public static ItemEntry2 fromJson(org.json.JSONObject json) {
        return new ItemEntry2(json);
    }

    public final boolean hasSpecialBadge() {
        return badge;
    }
}

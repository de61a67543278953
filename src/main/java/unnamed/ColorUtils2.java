package unnamed;

/**
 * The colour of the background page's colour mode (mode 8): the palette index the user chose, as the background
 * layer (MultiLayerEditor, ImageRenderer) restores it from the preferences.
 */
public final class ColorUtils2 {
    /** The chosen palette index, -1 when none is chosen. */
    public static int selectedIndex = -1;

    private ColorUtils2() {
    }

    /** The restored colour of the multi-photo background (MultiLayerEditor). */
    public static void checkColor(int index) {
        selectedIndex = index;
    }

    /** The restored colour of the single-photo background (ImageRenderer). */
    public static void applyGradient(int index) {
        selectedIndex = index;
    }
}

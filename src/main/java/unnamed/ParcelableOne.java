package unnamed;

/**
 * Event of the app's event bus that the sticker store sends when it opens (1) and when it closes (0), so screens
 * showing the editor can follow the store's panel.
 */
public final class ParcelableOne {
    public final int state;

    public ParcelableOne(int state) {
        this.state = state;
    }
}

package unnamed;

/**
 * The editor's overlay of sticker frames. While a photo layer is the page's item (PhotoToolbarFragment), no sticker
 * stays selected: their frames go.
 */
public final class EditorOverlay {
    private EditorOverlay() {
    }

    /** Takes the selection (and its frame) off every sticker and custom sticker, and redraws them. */
    public static void hideAllStickers() {
        EditorManager manager = EditorManager.getInstance();
        for (EditItem item : manager.stickerItems) {
            if (item != null && item.selected) {
                item.selected = false;
                item.refreshContent();
            }
        }
        for (EditItem item : manager.customStickerItems) {
            if (item != null && item.selected) {
                item.selected = false;
                item.refreshContent();
            }
        }
    }
}

/*
 * Applies color and level changes to the current text sticker and then tells the text-style view
 * to refresh. A type code picks the property: 1 for text, 2 for background, 3 for stroke. Other
 * types only mark the sticker as changed and refresh the view.
 */
package unnamed;

public final class PlayerControlAdapter
        extends PresenterBase2 {

    static {
        Strings.concat("", "");
    }

    public final void applyUpdate(int value, int type, boolean override) {
        final TextSticker sticker = EditorManager.getInstance().getTextSticker();
        String tag = EditorGlobals.TAG;
        // With no sticker nothing changes and the view is not notified.
        if (sticker == null) {
            return;
        }
        sticker.styleChanged = true;
        if (type == 1) {
            sticker.setTextColor(value, override);
        } else if (type == 2) {
            sticker.setBackgroundFill(value, override);
            // In full mode, a background fill switches the sticker to display mode 2 and
            // recomputes its padding.
            if (sticker.isFullMode()) {
                sticker.displayMode = 2;
                sticker.updatePadding();
            }
        } else if (type == 3) {
            // Setting a stroke color while the stroke level is 0 first sets the level to 30, which
            // also refreshes the view, and then reports the outline as enabled before the color is
            // applied.
            if (sticker.strokeLevel == 0) {
                setLevel(30, 3);
                ((TextStyleFragment) (TextStyleView) this.view).onOutlineEnabled();
            }
            sticker.setStrokeColor(value, override);
        }
        ((BaseEditFragment2) (TextStyleView) this.view).onScaleChanged(1);
    }

    public final void setLevel(int value, int type) {
        final TextSticker sticker = EditorManager.getInstance().getTextSticker();
        String tag = EditorGlobals.TAG;
        if (sticker == null) {
            return;
        }
        sticker.styleChanged = true;
        if (type == 1) {
            sticker.setTextOpacity(value);
        } else if (type == 2) {
            sticker.backgroundOpacity = value;
            // value is a percentage. For example, 50 gives 0.5 * 255 = 127.5, truncated to 127.
            // Values above 100 exceed 255 and leave the alpha unchanged, but backgroundOpacity is
            // still stored.
            int alpha = (int) ((value / 100.0f) * 255.0f);
            if (alpha >= 0 && alpha <= 255) {
                sticker.backgroundAlpha = alpha;
            }
        } else if (type == 3) {
            sticker.setStrokeLevel(value);
        }
        ((BaseEditFragment2) (TextStyleView) this.view).onScaleChanged(1);
    }
}

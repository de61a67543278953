/*
 * Applies a chosen font to the current text sticker: type 1 resets its style, and any other type
 * applies the font. It then marks the sticker modified and notifies the view; without a sticker
 * nothing happens.
 */
package unnamed;

public final class ResultRouter extends PresenterBase2 {

    public final void handleResult(FontInfo fontInfo, boolean z) {
        TextSticker textSticker = EditorUtils.getCurrentTextSticker();
        String str = EditorUtils.logTag;
        if (textSticker != null) {
            if (fontInfo.type == 1) {
                textSticker.resetStyle(false);
            } else {
                textSticker.applyStyle(fontInfo, z, true);
            }
            textSticker.modified = true;
            ((BaseEditFragment2) this.view).onScaleChanged(1);
        }
    }
}

package unnamed;

import android.view.View;

/**
 * The bottom-sheet listener of a panel page; {@code kind} picks the page. Kind 1, the sticker store
 * (StickerStoreFragment): while the sheet slides it takes the panel colour and the menu bar above it moves along
 * by {@code offset} times the slide.
 */
public final class SheetSlideCallback implements BottomSheetBehaviorListener {
    public final Object target;
    public final int color;
    public final float offset;
    public final int kind;

    public SheetSlideCallback(Object target, int color, float offset, int kind) {
        this.target = target;
        this.color = color;
        this.offset = offset;
        this.kind = kind;
    }

    @Override
    public void onBehaviorStateChanged(View bottomSheet, int newState) {
    }

    @Override
    public void onBehaviorSlide(View bottomSheet, float slideOffset) {
        if (kind == 1) {
            StickerStoreFragment fragment = (StickerStoreFragment) target;
            bottomSheet.setBackgroundColor(color);
            if (fragment.getMenuBarView() != null) {
                fragment.getMenuBarView().setTranslationY(offset * slideOffset);
            }
        }
    }
}

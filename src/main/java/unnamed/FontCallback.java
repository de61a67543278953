/*
 * Reacts to a font load in one of two ways, chosen by variant. It either sets a chip's text again
 * so it is laid out with the new typeface, or marks a state holder done and makes the Stateful it
 * refers to jump to its current state.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

public final class FontCallback extends DatabaseHelper {
    // 0: refreshes a chip's text; any other value: updates a state holder.
    public final int variant;
    public final Object target;

    public FontCallback(Object target, int variant) {
        super();
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        // On failure, variant 0 does nothing, and other variants mark the holder done even though
        // no font arrived.
        switch (this.variant) {
            case 0:
                break;
            default:
                StateHolder holder = (StateHolder) this.target;
                holder.done = true;
                // The referenced object may be gone; a null result is skipped.
                Stateful stateful = (Stateful) holder.stateRef.get();
                if (stateful != null) {
                    stateful.jumpToCurrentState();
                }
                break;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean z) {
        switch (this.variant) {
            case 0:
                Chip chip = (Chip) this.target;
                ChipState chipState = chip.e;
                // Sets the custom text if there is one, else the chip's own text, so the text is
                // handled again with the loaded font; requestLayout and invalidate then remeasure
                // and redraw the chip.
                chip.setText(chipState.hasCustomText ? chipState.customText : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                return;
            default:
                // Acts only when z is false; when z is true the holder is left untouched.
                if (!z) {
                    StateHolder holder = (StateHolder) this.target;
                    holder.done = true;
                    Stateful stateful = (Stateful) holder.stateRef.get();
                    if (stateful != null) {
                        stateful.jumpToCurrentState();
                    }
                }
                return;
        }
    }

    private final void onItemChanged(int i) {
    }
}

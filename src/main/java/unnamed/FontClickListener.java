package unnamed;

import android.view.View;

/**
 * The two buttons of the font page (FontListFragment). Kind 0, the toggle: its state flips and the chosen font is
 * applied to the caption again with it (StateChangeHandler.updateState). Kind 1: the caption's font style is taken
 * off (TextSticker.resetStyle) and no font stays marked.
 */
public final class FontClickListener implements View.OnClickListener {
    public final FontListFragment fragment;
    public final int kind;

    public FontClickListener(FontListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        FontListFragment fragment = this.fragment;
        FilterAdapter2 fontAdapter = fragment.getFontAdapter();
        if (kind == 0) {
            View toggle = fragment.getBinding().toggleButton;
            boolean selected = !toggle.isSelected();
            toggle.setSelected(selected);
            FontInfo font = fontAdapter.getItemAt(fontAdapter.selectedIndex);
            if (font != null) {
                ((StateChangeHandler) fragment.presenter).updateState(font, selected, MiscUtils.lifecycleScope(fragment));
            }
            return;
        }
        TextSticker caption = EditorUtils.getCurrentTextSticker();
        if (caption != null) {
            caption.resetStyle(false);
            caption.modified = true;
        }
        fragment.selectedFontName = null;
        fontAdapter.setSelectedIndex(-1);
        fontAdapter.notifyDataSetChanged();
        fragment.notifyParentFragment();
    }
}

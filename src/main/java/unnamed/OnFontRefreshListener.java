/*
 * Handles taps in the font page's two lists, chosen by kind: kind 0 handles the group list, and
 * any other kind handles the font grid. A group tap marks and scrolls to the group, refills the
 * font adapter with that group's fonts and marks the chosen font again by its name. A font tap
 * records the font's name in the fragment, marks the font, passes it with the toggle button's
 * state to the presenter, and then tells the parent fragment.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The font page's list taps (FontListFragment): kind 0 = a font group was tapped (its fonts fill the grid, the chosen
 * font stays marked), kind 1 = a font was tapped (it becomes the caption's font).
 */
public final class OnFontRefreshListener implements OnItemClickListener {
    public final FontListFragment fragment;
    public final int kind;

    public OnFontRefreshListener(FontListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onItemClick(RecyclerView parent, RecyclerView.ViewHolder holder, int position, View view) {
        FontListFragment fragment = this.fragment;
        // Taps with a negative position are ignored.
        if (position < 0) {
            return;
        }
        if (kind == 0) {
            // Positions past the end of the group list are ignored.
            if (position >= fragment.getFontGroups().size()) {
                return;
            }
            ((SelectableTextAdapter) fragment.groupAdapter.getValue()).setSelectedPosition(position);
            ((LinearLayoutManager) fragment.linearLayoutManager.getValue()).scrollToPosition(position);
            ArrayList fonts = ((FontGroup) fragment.getFontGroups().get(position)).fonts;
            FilterAdapter2 fontAdapter = fragment.getFontAdapter();
            fontAdapter.setItems(fonts);
            // The chosen font is looked up by name in the new list, so it stays marked whenever
            // its group is shown again.
            fontAdapter.setSelectedIndex(fontAdapter.indexOfKey(fragment.selectedFontName));
            fontAdapter.notifyDataSetChanged();
            return;
        }
        FilterAdapter2 fontAdapter = fragment.getFontAdapter();
        FontInfo font = fontAdapter.getItemAt(position);
        // A position that holds no font changes nothing.
        if (font == null) {
            return;
        }
        // The name is stored so that a later group tap can find this font and mark it in the
        // refilled grid.
        fragment.selectedFontName = font.fontName;
        fontAdapter.setSelectedIndex(position);
        fontAdapter.notifyDataSetChanged();
        // The toggle's selected state goes to the presenter with the font, and the update runs in
        // the fragment's lifecycle scope.
        boolean selected = fragment.getBinding().toggleButton.isSelected();
        ((StateChangeHandler) fragment.presenter).updateState(font, selected, MiscUtils.lifecycleScope((Fragment) fragment));
        // The parent is told only after the presenter has been asked to apply the font.
        fragment.notifyParentFragment();
    }
}

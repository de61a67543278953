/*
 * Looks up the text editing page's views by id once and keeps them as final fields, so the page
 * reads them without repeated lookups; bind is the only way to get an instance.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/** View binding of the text editing page (layout e1, TextEditFragment). */
public final class FragmentTextEditBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final View bottomBarView;
    public final View bottomMenu;
    public final FrameLayout bottomSheet;
    public final FrameLayout contentView;
    public final EditText editText;
    public final View fontButton;
    public final TabLayout tabLayout;

    /**
     * Private, so that every instance comes from bind after its null checks.
     */
    private FragmentTextEditBinding(FrameLayout rootView, View bottomBarView, View bottomMenu, FrameLayout bottomSheet,
            FrameLayout contentView, EditText editText, View fontButton, TabLayout tabLayout) {
        this.rootView = rootView;
        this.bottomBarView = bottomBarView;
        this.bottomMenu = bottomMenu;
        this.bottomSheet = bottomSheet;
        this.contentView = contentView;
        this.editText = editText;
        this.fontButton = fontButton;
        this.tabLayout = tabLayout;
    }

    /**
     * Returns the same root view that was passed to bind.
     */
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * The rootView must be the inflated root of the layout and must be a FrameLayout; otherwise
     * the cast in the return throws ClassCastException.
     */
    public static FragmentTextEditBinding bind(View rootView) {
        View bottomBarView = rootView.findViewById(R.id.text_edit_bottom_bar);
        View bottomMenu = rootView.findViewById(R.id.text_edit_bottom_menu);
        FrameLayout bottomSheet = rootView.findViewById(R.id.text_edit_bottom_sheet);
        FrameLayout contentView = rootView.findViewById(R.id.text_edit_content);
        EditText editText = rootView.findViewById(R.id.text_edit_input);
        View fontButton = rootView.findViewById(R.id.text_edit_font_button);
        TabLayout tabLayout = rootView.findViewById(R.id.text_edit_tabs);
        // Each of the seven views is required: if any id is missing, binding fails at once,
        // instead of leaving a null field that would crash later when the page uses it.
        if (bottomBarView == null || bottomMenu == null || bottomSheet == null || contentView == null || editText == null
                || fontButton == null || tabLayout == null) {
            throw new NullPointerException("Missing required view in layout e1");
        }
        return new FragmentTextEditBinding((FrameLayout) rootView, bottomBarView, bottomMenu, bottomSheet, contentView,
                editText, fontButton, tabLayout);
    }
}

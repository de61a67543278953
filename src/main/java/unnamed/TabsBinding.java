/*
 * Binds an inflated LinearLayout to its tab strip and pager: bind looks both up by ID, throws when
 * either is missing, and wraps them in a TabsBinding whose getRoot returns the layout itself.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import photoeditor.ai.photo.editor.photoeditorpro.R;

/** The views of the text editor's style tabs (layout e3): the tab strip and the pager of its pages. */
public final class TabsBinding implements ViewBinding {
    public final LinearLayout root;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public TabsBinding(LinearLayout root, TabLayout tabLayout, ViewPager2 viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static TabsBinding bind(View view) {
        TabLayout tabLayout = view.findViewById(R.id.tabs_tab_layout);
        ViewPager2 viewPager = view.findViewById(R.id.tabs_view_pager);
        if (tabLayout == null || viewPager == null) {
            // When both views are missing, the message names only the tab layout, because that ID
            // is tested first.
            throw new NullPointerException("Missing required view with ID: "
                    + view.getResources().getResourceName(tabLayout == null ? R.id.tabs_tab_layout : R.id.tabs_view_pager));
        }
        // The cast expects the layout's root view to be a LinearLayout; any other root type throws
        // ClassCastException here.
        return new TabsBinding((LinearLayout) view, tabLayout, viewPager);
    }
}

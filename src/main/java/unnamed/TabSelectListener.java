package unnamed;

import com.google.android.material.tabs.TabLayout;

import photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.ui.GalleryMultiSelectGroupView;

// Tab selection listener of the tab rows: kind 1 = folder tabs of the gallery.
public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final Object owner;
    public final int kind;

    public TabSelectListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (kind == 1) {
            // the pager follows the tab (TabLayoutMediator); refresh which tab labels are marked
            ((GalleryMultiSelectGroupView) owner).updateTabSelection();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}

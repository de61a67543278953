package unnamed;

import com.google.android.material.tabs.TabLayout;

import photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.ui.GalleryMultiSelectGroupView;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.ImageEditBottomMenu;

// Tab selection listener of the tab rows: kind 1 = folder tabs of the gallery, kind 2 = tabs of the editor's bottom menu.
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
        } else if (kind == 2) {
            // the menu shows the tool list of the chosen tab; the tab titles are restyled (bold when selected)
            ImageEditBottomMenu menu = (ImageEditBottomMenu) owner;
            menu.selectTabType(TabType.values()[tab.getPosition()]);
            ImageEditBottomMenu.restyleTab(menu, tab);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        if (kind == 2) {
            ImageEditBottomMenu.restyleTab((ImageEditBottomMenu) owner, tab);
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        if (kind == 2) {
            // the menu selects its first tab again once this listens (ImageEditBottomMenu): its tool list loads
            ((ImageEditBottomMenu) owner).selectTabType(TabType.values()[tab.getPosition()]);
        }
    }
}

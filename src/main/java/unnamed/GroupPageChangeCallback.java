/*
 * Sends ViewPager2 page changes to GalleryMultiSelectGroupView.selectFolder, with one exception.
 * When currentTabIndex already equals the new page, the index is cleared to null and selectFolder
 * is skipped that one time. A null or different index always triggers selectFolder and leaves the
 * index as it is.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.ui.GalleryMultiSelectGroupView;

public final class GroupPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final GalleryMultiSelectGroupView groupView;

    public GroupPageChangeCallback(GalleryMultiSelectGroupView _groupView) {
        this.groupView = _groupView;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        GalleryMultiSelectGroupView view = this.groupView;
        Integer integer = view.currentTabIndex;
        if (integer == null || integer.intValue() != position)
            GalleryMultiSelectGroupView.selectFolder(view, position);
        else
            view.currentTabIndex = null;
    }
}

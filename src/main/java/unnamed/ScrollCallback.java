package unnamed;

import androidx.viewpager2.widget.ViewPager2;

import photoeditor.ai.photo.editor.photoeditorpro.activity.gallery.ui.GalleryMultiSelectGroupView;

// Deferred work on the folder pager of the gallery.
public final class ScrollCallback implements Runnable {
    public final ViewPager2 pager;
    public final int index;
    public final int kind;
    public final GalleryMultiSelectGroupView view;

    public ScrollCallback(ViewPager2 pager, int index, int kind, GalleryMultiSelectGroupView view) {
        this.pager = pager;
        this.index = index;
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        if (kind == 4) {
            // the folder's page now exists: show the folder
            GalleryMultiSelectGroupView.selectFolder(view, index);
        }
    }
}

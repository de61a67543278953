package unnamed;

import photoeditor.ai.photo.editor.photoeditorpro.R;

// Styleable attribute sets of the app's own views.
public final class AttrStyles {
    // GalleryMultiSelectGroupView (values/gallery.xml)
    public static final int[] galleryGroupStyleable = R.styleable.GalleryMultiSelectGroupView;

    private AttrStyles() {
    }
}

package unnamed;

/**
 * The collage menu's "add photo" page (EditToolClickListener, R.id.gd): the editor's gallery page in its add mode
 * (6, as EditImageResultHandler opens it: multi-select, the picked pictures join the collage through
 * ImageFreeGalleryFragment.onImagesSelected).
 */
public class AddImageFragment extends ImageFreeGalleryFragment {
    public static final int MODE_ADD = 6;

    @Override
    public int getGalleryMode() {
        return MODE_ADD;
    }
}

package unnamed;

/**
 * The collage menu's "replace photo" page (EditToolClickListener, R.id.gf): the editor's gallery page in its replace
 * mode (8: one tap swaps the selected layer's photo for the tapped picture, through
 * ImageFreeGalleryFragment.onImageReplaced; no multi-select).
 */
public class ReplaceImageFragment extends ImageFreeGalleryFragment {
    public static final int MODE_REPLACE = 8;

    @Override
    public int getGalleryMode() {
        return MODE_REPLACE;
    }
}

/*
 * Image edit presenter that resets the shared photo transform when created and reports the
 * constant TITLE as its tag.
 */
package unnamed;

public final class ImageEditScreen extends ImageEditPresenter {
    public static final String TITLE = Texts.concat("", "");

    public ImageEditScreen() {
        EditorUtils.resetPhotoTransform();
    }

    @Override
    public final String getTag() {
        return TITLE;
    }
}

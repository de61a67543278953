package unnamed;

/**
 * Presenter of the gallery page inside the editor and the free collage (ImageFreeGalleryFragment): the page's
 * gallery mode and whether the number of pictures picked at once is capped (20) or not.
 */
public class ConfigProvider extends ImageEditPresenter {
    public static final String TAG = Strings.decode("", "");

    /** The gallery mode the page was opened with. */
    public final Object mode;
    /** No cap on the pictures picked at once. */
    public boolean noLimit;

    public ConfigProvider(Object mode) {
        this.mode = mode;
    }

    @Override
    public String getTag() {
        return TAG;
    }
}

package unnamed;

/**
 * Presenter of the sticker store page (StickerStoreFragment): the page works on the editor session's sticker items
 * itself; the presenter only ties it to the session like every edit page.
 */
public class StickerStorePresenter extends ImageEditPresenter {
    public static final String TAG = Strings.decode("", "");

    @Override
    public String getTag() {
        return TAG;
    }
}

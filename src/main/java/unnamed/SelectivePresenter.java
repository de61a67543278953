package unnamed;

/**
 * Presenter of the "fit" background page (SelectiveFragment): the page changes the background layer of the
 * editor session's page (its blur level or picture).
 */
public class SelectivePresenter extends ImageEditPresenter {
    public static final String TAG = Strings.decode("", "");

    /** The page being edited (the session's page). */
    public MultiLayerEditor editor = session;

    @Override
    public String getTag() {
        return TAG;
    }

    /** Whether the session's page is there to edit. */
    public boolean isReady() {
        if (editor == null) {
            editor = session;
        }
        return editor != null;
    }
}

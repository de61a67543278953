package unnamed;


/**
 * Presenter of the save/result pages (BaseAppActivity): remembers whether the page's state was saved (kept across
 * a re-creation by the activity's onSaveInstanceState / onRestoreInstanceState).
 */
public class SavePresenter extends BaseActivity2 {
    public static final String TAG = Strings.decode("", "");
    public boolean mInstanceStateSaved;

    @Override
    public String getScreenName() {
        return TAG;
    }
}

package unnamed;

/**
 * Presenter of the template list page (TemplateListFragment): the page lists and applies the templates itself; the
 * presenter only ties it to the editor session like every edit page.
 */
public class TemplateListPresenter extends ImageEditPresenter {
    public static final String TAG = Strings.decode("", "");

    @Override
    public String getTag() {
        return TAG;
    }
}

package unnamed;

/** The view side of the template list page (TemplateListFragment) for its presenter TemplateListPresenter. */
public interface TemplateListView extends MvpView {
    /** The image page of the free-style screen whose toolbar the page uses, or null in the editor. */
    ImagePageLoader getToolbarHost();
}

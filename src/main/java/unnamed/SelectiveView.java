package unnamed;

/**
 * The view of the "fit" background page (SelectiveFragment, blur or picture behind the photo): what its presenter
 * asks of it.
 */
public interface SelectiveView extends MvpView {
    /** The page loader of the free-collage screen when the page is shown there, else null. */
    ImagePageLoader getEditorHost();
}

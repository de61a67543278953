package unnamed;

/** View side of the object removal screen (RemovalEditorFragment) as its presenter sees it. */
public interface IRemovalEditView extends MvpView {
}

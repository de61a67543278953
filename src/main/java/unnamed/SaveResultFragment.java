package unnamed;

/** The editor's page that shows the saved result. */
public class SaveResultFragment extends EditorToolFragment {
}

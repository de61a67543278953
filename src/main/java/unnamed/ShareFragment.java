package unnamed;

/** The editor's page that shares the saved result to other apps. */
public class ShareFragment extends EditorToolFragment {
}

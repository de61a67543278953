package unnamed;

/** AI face edit page of the editor (page 32). */
public class FaceEditFragment extends EditorToolFragment {
}

package unnamed;

/** Outline page of the editor: draw an outline around the subject (page 26). */
public class OutlineFragment extends EditorToolFragment {
}

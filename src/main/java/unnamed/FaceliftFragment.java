package unnamed;

/** AI facelift page of the editor (page 35). */
public class FaceliftFragment extends EditorToolFragment {
}

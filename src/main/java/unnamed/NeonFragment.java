package unnamed;

/** Neon page of the editor: neon light effects around the subject (page 15). */
public class NeonFragment extends EditorToolFragment {
}

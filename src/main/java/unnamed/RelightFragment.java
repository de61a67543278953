package unnamed;

/** Relight page of the editor: change the lighting of the photo (page 39). */
public class RelightFragment extends EditorToolFragment {
}

package unnamed;

/** Sky page of the editor: replace the sky of the photo (page 9). */
public class SkyFragment extends EditorToolFragment {
}

package unnamed;

/** Cutout page of the editor: cut the subject out of the photo (pages 13 and 24 of the editor). */
public class CutoutEditFragment extends EditorToolFragment {
}

package unnamed;

/** Mosaic page of the editor: pixelate parts of the photo. */
public class MosaicFragment extends EditorToolFragment {
}

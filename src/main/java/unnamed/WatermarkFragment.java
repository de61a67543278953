package unnamed;

/** Watermark page of the editor. */
public class WatermarkFragment extends EditorToolFragment {
}

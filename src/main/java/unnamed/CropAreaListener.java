package unnamed;

/** Told when the crop window of CropEditorView changes (CropImageActivity: size labels and reset button). */
public interface CropAreaListener {
}

package unnamed;

/**
 * Listener of the face editors (RetakeEditorView, ImpressionEditorView, RefineEditorView): told which detected face
 * the user works on (also the only face of a one-face photo), or that the photo shows several faces and one must be
 * picked first.
 */
public interface FaceListener {
    void onFaceSelected(int index, FaceItem face);

    void onMultipleFaces();
}

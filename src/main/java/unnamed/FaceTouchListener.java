package unnamed;

// Told which detected face the user tapped on the face outline view (OutlineView); -1 when none.
public interface FaceTouchListener {
    void onFaceSelected(int faceIndex);
}

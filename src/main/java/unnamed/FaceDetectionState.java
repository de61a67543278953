package unnamed;

import android.util.SparseArray;

/**
 * The faces found on the photo being edited, shared by the face tools (face beauty, retouch) and the face
 * detection callbacks: face index -> {@link FaceInfo2} (landmarks and rectangle). One store for the app;
 * {@code instance} is the same object under the name other callers use.
 */
public final class FaceDetectionState {
    public static final FaceDetectionState INSTANCE = new FaceDetectionState();
    public static final FaceDetectionState instance = INSTANCE;

    public final SparseArray<FaceInfo2> faces = new SparseArray<>();

    private FaceDetectionState() {
    }

    /** True when at least one face was found. */
    public boolean hasFace() {
        return faces.size() > 0;
    }

    /** Forgets the faces (a new photo, or the tool closed). */
    public void clear() {
        faces.clear();
    }

    /** The tool that used the faces is gone: forget them. */
    public void release() {
        clear();
    }
}

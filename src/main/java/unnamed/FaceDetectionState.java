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
    /** The same store as the face detection callbacks (FaceDetectLambda) name it. */
    public static final FaceDetectionState holder = INSTANCE;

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

    /** The face landmarks were found (the blur/effect tools' mask effects need them). */
    public boolean hasResult() {
        return hasFace();
    }

    /** Forgets the faces before a new detection result is stored. */
    public void clearAll() {
        clear();
    }

    /** The stored face with this index, or a new one to fill in. */
    public FaceInfo2 getLandmarkHolder(int index) {
        FaceInfo2 face = faces.get(index);
        if (face == null) {
            face = new FaceInfo2();
            face.id = index;
        }
        return face;
    }

    public void setLandmarkHolder(int index, FaceInfo2 face) {
        faces.put(index, face);
    }

    /** The stored face with this index, or a new one to fill in (as the detection callbacks call it). */
    public FaceInfo2 obtain(int index) {
        return getLandmarkHolder(index);
    }

    public void put(int index, FaceInfo2 face) {
        setLandmarkHolder(index, face);
    }

    /** The detection found {@code count} faces: the ones stored from an earlier photo beyond that go. */
    public void setCount(int count) {
        trimLandmarkCache(count);
    }

    /** Keeps only the faces with an index below {@code count}. */
    public void trimLandmarkCache(int count) {
        for (int i = faces.size() - 1; i >= 0; i--) {
            if (faces.keyAt(i) >= count) {
                faces.removeAt(i);
            }
        }
    }

    /** The tool that used the faces is gone: forget them. */
    public void release() {
        clear();
    }
}

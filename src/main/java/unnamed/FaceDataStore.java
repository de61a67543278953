package unnamed;

import android.content.Context;
import android.util.SparseArray;

import java.util.ArrayList;

/**
 * The face data of the photo being edited, shared by the face tools: the faces found on it (by index), the face
 * adjustments last saved with it, and the face edit waiting to be applied.
 */
public final class FaceDataStore {
    private static FaceDataStore instance;

    public final SparseArray<Object> faces = new SparseArray<>();
    public ArrayList<Object> faceList = new ArrayList<>();
    public Object pendingData;

    private FaceDataStore() {
    }

    public static synchronized FaceDataStore getInstance(Context context) {
        if (instance == null) {
            instance = new FaceDataStore();
        }
        return instance;
    }
}

package unnamed;

import a.bd.jniutils.FaceInfo;
import a.bd.jniutils.FaceLandmarksUtils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Background job on a photo (kind 1: the face detection of FaceDetectionHelper.detectFacesAsync). It loads the face
 * model, finds the faces with their landmarks and answers a StickerState: index 0 with one FaceData per face found
 * (none: no face on the photo), 3 when the model cannot run. FaceDetectionHelper.state and sampleCount keep the last
 * answer.
 */
public final class ContextBitmapTask implements Callable<Object> {
    public final int kind;
    public final Context context;
    public final Bitmap bitmap;

    public ContextBitmapTask(int kind, Context context, Bitmap bitmap) {
        this.kind = kind;
        this.context = context;
        this.bitmap = bitmap;
    }

    @Override
    public Object call() {
        return detectFaces();
    }

    private StickerState detectFaces() {
        ArrayList faces = new ArrayList();
        int index = 3;
        FaceModel model = null;
        try {
            if (BitmapUtils.isValid(bitmap)) {
                model = new FaceModel(context);
                long handle = model.nativeHandle;
                // these handle values mean the native model failed to load (as in MediaInspector)
                if (handle != 0L && handle != -1L && (handle < -103L || handle > -100L)) {
                    FaceInfo info = FaceLandmarksUtils.a.b(handle, true, bitmap);
                    int count = info != null ? info.getNum() : 0;
                    for (int face = 0; face < count; face++) {
                        faces.add(toFaceData(info, face, count));
                    }
                    index = 0;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
            index = 3;
            faces.clear();
        } finally {
            if (model != null && model.nativeHandle != 0L && model.nativeHandle != -1L
                    && (model.nativeHandle < -103L || model.nativeHandle > -100L)) {
                FaceLandmarksUtils.a.release(model.nativeHandle);
            }
        }
        FaceDetectionHelper.state = index;
        FaceDetectionHelper.sampleCount = faces.size();
        return new StickerState(index, !faces.isEmpty(), faces, new float[0], null, new StickerLayer[0], 0);
    }

    /** The {@code face}-th of {@code count} faces: its box (4 values a face) and its share of the landmark values. */
    private static FaceData toFaceData(FaceInfo info, int face, int count) {
        FaceData data = new FaceData();
        data.id = face;
        int[] box = info.getBox();
        if (box != null && box.length >= (face + 1) * 4) {
            data.rect = new Rect(box[face * 4], box[face * 4 + 1], box[face * 4 + 2], box[face * 4 + 3]);
        }
        int[] landmarks = info.getLandmarks();
        if (landmarks != null && count > 0) {
            int size = landmarks.length / count;
            float[] points = new float[size];
            for (int i = 0; i < size; i++) {
                points[i] = landmarks[face * size + i];
            }
            data.landmarks = points;
        }
        data.valid = true;
        return data;
    }
}

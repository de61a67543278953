package unnamed;

import android.graphics.RectF;

/**
 * One face found on the photo, as the face editors (RetakeEditorView, ImpressionEditorView, RefineEditorView) hold it
 * (made by FaceDetectLambda from the detector's FaceData): the photo's rectangle, the face's rectangle relative to the
 * photo (cropRect) and on the photo (faceRect), and the detector's record with the landmark points.
 * The editors read the face's rectangle under their own names (bounds, arcRect, selectRect, rect): the same rectangle.
 */
public final class FaceItem {
    public final RectF imageRect;
    public final RectF cropRect;
    public final RectF faceRect;
    public final RectF bounds;
    public final RectF arcRect;
    public final RectF selectRect;
    public final RectF rect;
    public final FaceData landmarks;

    public FaceItem(RectF imageRect, RectF cropRect, RectF faceRect, FaceData landmarks) {
        this.imageRect = imageRect;
        this.cropRect = cropRect;
        this.faceRect = faceRect;
        this.bounds = faceRect;
        this.arcRect = faceRect;
        this.selectRect = faceRect;
        this.rect = faceRect;
        this.landmarks = landmarks;
    }
}

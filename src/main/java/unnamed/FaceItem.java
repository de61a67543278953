package unnamed;

import android.graphics.Rect;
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

    /**
     * The face as the editors take it, on a photo of width x height: its region is the face's rectangle widened
     * by {@code scale} around its centre (kept inside the photo, rounded out to whole pixels).
     */
    public static FaceItem fromFace(FaceData face, int width, int height, float scale) {
        RectF faceRect = new RectF(face.rect);
        float halfWidth = faceRect.width() * scale / 2.0f;
        float halfHeight = faceRect.height() * scale / 2.0f;
        RectF region = new RectF(faceRect.centerX() - halfWidth, faceRect.centerY() - halfHeight,
                faceRect.centerX() + halfWidth, faceRect.centerY() + halfHeight);
        if (!region.intersect(0.0f, 0.0f, width, height)) {
            region.set(0.0f, 0.0f, width, height);
        }
        Rect rounded = new Rect();
        region.roundOut(rounded);
        region.set(rounded);
        RectF cropRect = new RectF(faceRect);
        cropRect.offset(-region.left, -region.top);
        return new FaceItem(region, cropRect, faceRect, face);
    }
}

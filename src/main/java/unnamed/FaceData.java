package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One detected face: its id, rectangle, landmark and contour points; for the facelift editor also the
 * levels of its five adjustments and the adjusted bitmap of each face part, drawn over the face's rectangle.
 */
public final class FaceData implements Parcelable {
    public static final Parcelable.Creator<FaceData> CREATOR = new ParcelCreator2(10);

    public int id;
    public Rect rect;
    public float[] landmarks;
    public float[] contour;
    public boolean valid;
    public int firstLevel;
    public int secondLevel;
    public int thirdLevel;
    public int fourthLevel;
    public int fifthLevel;
    public final Map<Object, Bitmap> partBitmaps = new LinkedHashMap<>();

    public final void setPartBitmap(Object part, Bitmap bitmap) {
        if (bitmap == null) {
            partBitmaps.remove(part);
        } else {
            partBitmaps.put(part, bitmap);
        }
    }

    /** Draws the adjusted part bitmaps of this face into the face's rectangle on the canvas. */
    public final void draw(Canvas canvas, RectF faceRect, Paint paint) {
        for (Bitmap bitmap : partBitmaps.values()) {
            if (bitmap != null && !bitmap.isRecycled()) {
                canvas.drawBitmap(bitmap, null, faceRect, paint);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(rect, flags);
        dest.writeFloatArray(landmarks);
        dest.writeFloatArray(contour);
        dest.writeByte((byte) (valid ? 1 : 0));
    }
}

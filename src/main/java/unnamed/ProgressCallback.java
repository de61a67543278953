package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The crop state of a photo: the base bounds of the image in the crop view, the chosen crop rectangle and the
 * image bounds, the image matrix, the name of the chosen ratio, the rotation and the horizontal/vertical tilt.
 */
public class ProgressCallback implements Parcelable, Cloneable {
    public static final Parcelable.Creator<ProgressCallback> CREATOR = new ParcelCreator2(3);

    public final RectF boundsRect = new RectF();
    public final RectF cropRect = new RectF();
    public final RectF imageBounds = new RectF();
    public Matrix matrix = new Matrix();
    public final Matrix baseMatrix = new Matrix();
    public final Matrix displayMatrix = new Matrix();
    public String name;
    public float rotation;
    public float horizontalTilt;
    public float verticalTilt;

    public ProgressCallback() {
    }

    public ProgressCallback(String name) {
        this.name = name;
    }

    /** Drops the crop: no rectangle, no rotation or tilt, identity matrices (the photo as it is). */
    public final void reset() {
        boundsRect.setEmpty();
        cropRect.setEmpty();
        imageBounds.setEmpty();
        matrix = new Matrix();
        baseMatrix.reset();
        displayMatrix.reset();
        name = null;
        rotation = 0.0f;
        horizontalTilt = 0.0f;
        verticalTilt = 0.0f;
    }

    /** True when a crop rectangle was chosen or the image was rotated or tilted. */
    public final boolean isChanged() {
        return !cropRect.isEmpty() || rotation != 0.0f || horizontalTilt != 0.0f || verticalTilt != 0.0f;
    }

    /**
     * Cuts the crop rectangle out of the bitmap: the image is drawn through the crop matrix (set up for an image
     * of the size of imageBounds), and the part under the crop rectangle is kept at the bitmap's own resolution.
     */
    public final Bitmap apply(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled() || (!isChanged() && matrix.isIdentity()) || cropRect.isEmpty()) {
            return bitmap;
        }
        Matrix drawMatrix = new Matrix(matrix);
        if (!imageBounds.isEmpty()) {
            drawMatrix.preScale(imageBounds.width() / bitmap.getWidth(), imageBounds.height() / bitmap.getHeight());
        }
        float[] values = new float[9];
        drawMatrix.getValues(values);
        float shown = (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
        float scale = shown > 0.0f ? 1.0f / shown : 1.0f;
        int width = Math.max(1, Math.round(cropRect.width() * scale));
        int height = Math.max(1, Math.round(cropRect.height() * scale));
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.scale(scale, scale);
        canvas.translate(-cropRect.left, -cropRect.top);
        canvas.drawBitmap(bitmap, drawMatrix, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    @Override
    public Object clone() {
        ProgressCallback copy = new ProgressCallback(name);
        copy.boundsRect.set(boundsRect);
        copy.cropRect.set(cropRect);
        copy.imageBounds.set(imageBounds);
        copy.matrix = new Matrix(matrix);
        copy.baseMatrix.set(baseMatrix);
        copy.displayMatrix.set(displayMatrix);
        copy.rotation = rotation;
        copy.horizontalTilt = horizontalTilt;
        copy.verticalTilt = verticalTilt;
        return copy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(boundsRect, flags);
        dest.writeParcelable(cropRect, flags);
        dest.writeParcelable(imageBounds, flags);
        float[] values = new float[9];
        matrix.getValues(values);
        dest.writeFloatArray(values);
        baseMatrix.getValues(values);
        dest.writeFloatArray(values);
        dest.writeString(name);
        displayMatrix.getValues(values);
        dest.writeFloatArray(values);
        dest.writeFloat(rotation);
        dest.writeFloat(horizontalTilt);
        dest.writeFloat(verticalTilt);
    }
}

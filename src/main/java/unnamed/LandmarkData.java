/*
 * A Parcelable holder for a flat float array of (x, y) points, plus three more float arrays and a
 * validity flag. Points are read and written by index through getLandmark and setLandmark, and
 * both only accept indices 0 to 136. setLandmarks installs a new point array and resets
 * transformed.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LandmarkData implements Parcelable {
    /**
     * Point i lives at landmarks[2i] (x) and landmarks[2i+1] (y), so a full array needs 274
     * floats.
     */
    private static final int NUM_LANDMARKS = 137;
    public static final Parcelable.Creator<LandmarkData> CREATOR;
    public float[] landmarks;
    public float[] shapeA;
    public float[] shapeB;
    public float[]  transformed;
    public boolean valid;

    static {
        CREATOR = new ParcelCreator(22);
    }

    // Returns the (x, y) pair of landmark i, or null when i is out of range.
    public final float[] getLandmark(int i) {
        float[] point = new float[2];
        if (i >= 0 && i < NUM_LANDMARKS) {
            float[] fArr = this.landmarks;
            // An in-range index with no landmarks array still returns a point, {0, 0}, rather than
            // null.
            if (fArr != null) {
                point[0] = fArr[i * 2];
                point[1] = fArr[(i * 2) + 1];
            }
        } else {
            point = null;
        }
        return point;
    }

    /**
     * An out-of-range index or a null landmarks array makes this do nothing. fArr must hold at
     * least two values.
     */
    public final void setLandmark(int i, float[] fArr) {
        if (i >= 0 && i < NUM_LANDMARKS) {
            float[] fArr2 = this.landmarks;
            if (fArr2 != null) {
                fArr2[i * 2] = fArr[0];
                fArr2[(i * 2) + 1] = fArr[1];
            }
        }
    }

    public final void setLandmarks(float[] fArr) {
        // The caller's array is stored as is, so later writes to it show through getLandmark.
        this.landmarks = fArr;
        // Each call replaces transformed with a fresh 12-float array, dropping any earlier
        // contents.
        this.transformed = new float[12];
        setLandmark(301, UriUtils.averagePoints(getLandmark(34), getLandmark(64)));
        setLandmark(302, UriUtils.averagePoints(getLandmark(37), getLandmark(67)));
        setLandmark(303, UriUtils.averagePoints(getLandmark(38), getLandmark(68)));
        setLandmark(304, UriUtils.averagePoints(getLandmark(41), getLandmark(71)));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The read side in CREATOR must take the fields in this same order. valid goes out as byte
        // 1 or 0.
        parcel.writeFloatArray(this.landmarks);
        parcel.writeFloatArray(this.shapeA);
        parcel.writeFloatArray(this.shapeB);
        parcel.writeFloatArray(this.transformed);
        parcel.writeByte(this.valid ? (byte) 1 : 0);
    }
}

/*
 * Carries one detected face's geometry, landmark record, three angles, confidence and scale
 * through a Parcel.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** One detected face: bounds, crop bounds, landmarks, angles, confidence and scale. */
public final class FaceParcel implements Parcelable {
    /**
     * Android rebuilds Parcelable objects through this static CREATOR field.
     */
    public static final Parcelable.Creator<FaceParcel> CREATOR = new ParcelCreator2(13);
    public int id;
    public android.graphics.RectF bounds;
    public android.graphics.RectF cropBounds;
    public LandmarkData landmarks;
    public float angleX;
    public float angleY;
    public float angleZ;
    public float confidence;
    public float scale;

    @Override
    public int describeContents() {
        // Zero: the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this fixed order; whatever reads them back must read the same
        // types in the same order.
        dest.writeInt(id);
        dest.writeParcelable(bounds, flags);
        dest.writeParcelable(cropBounds, flags);
        dest.writeParcelable(landmarks, flags);
        dest.writeFloat(angleX);
        dest.writeFloat(angleY);
        dest.writeFloat(angleZ);
        dest.writeFloat(confidence);
        dest.writeFloat(scale);
    }
}

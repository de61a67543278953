package unnamed;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * The edit settings of one photo: the chosen filter index, rotation, the tone/tint colour washes and the
 * filter's whole look (FilterProperty).
 */
public class EditParams implements Cloneable, Parcelable {
    public int type;
    public int mode;
    public int first;
    public int filterIndex;
    public int rotation;
    public float toneAmount;
    public int toneColor;
    public float tintAmount;
    public int tintColor;
    public FilterProperty filterProperty = new FilterProperty();
    /** The photo's frame (BaseImageEditor fits its shape to the bitmap before apply). */
    public FrameAdjustment adjustment = new FrameAdjustment();

    public EditParams() {
    }

    /** Applies the rotation to the bitmap (filters are drawn by the GL renderer). */
    public Bitmap apply(Bitmap bitmap) {
        if (bitmap == null || rotation % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        EditParams copy = (EditParams) super.clone();
        copy.filterProperty = filterProperty.clone();
        copy.adjustment = adjustment.copy();
        return copy;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeParcelable(filterProperty, flags);
    }

    public static final Parcelable.Creator<EditParams> CREATOR = new Parcelable.Creator<EditParams>() {
        @Override
        public EditParams createFromParcel(Parcel source) {
            EditParams params = new EditParams();
            params.type = source.readInt();
            params.filterProperty = source.readParcelable(FilterProperty.class.getClassLoader());
            return params;
        }

        @Override
        public EditParams[] newArray(int size) {
            return new EditParams[size];
        }
    };
}

/*
 * A Parcelable that carries only a file path, so the image can travel in bundles and arguments.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** An image that a selective adjustment reads from a file path. */
public final class ImageSource3 implements Parcelable {
    public static final Parcelable.Creator<ImageSource3> CREATOR = new Parcelable.Creator<ImageSource3>() {
        @Override
        public ImageSource3 createFromParcel(Parcel source) {
            ImageSource3 imageSource = new ImageSource3();
            // Reading must mirror writeToParcel: the parcel holds exactly one string, the path,
            // which may be null.
            imageSource.path = source.readString();
            return imageSource;
        }

        @Override
        public ImageSource3[] newArray(int size) {
            return new ImageSource3[size];
        }
    };
    public String path;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }
}

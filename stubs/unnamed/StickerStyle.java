// Stand-in for a part of the face detector's result (StickerState.style): the native face SDK's parcelable extra, no fields known.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** An optional extra of a face detection result (StickerState); it crosses a Parcel as the SDK wrote it. */
public final class StickerStyle implements Parcelable {
    public static final Parcelable.Creator<StickerStyle> CREATOR = new Parcelable.Creator<StickerStyle>() {
        @Override
        public StickerStyle createFromParcel(Parcel source) {
            return new StickerStyle();
        }

        @Override
        public StickerStyle[] newArray(int size) {
            return new StickerStyle[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}

// Stand-in for a part of the face detector's result (StickerState.layers): the native face SDK's parcelable items, no fields known.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** One extra item of a face detection result (StickerState); it crosses a Parcel as the SDK wrote it. */
public final class StickerLayer implements Parcelable {
    public static final Parcelable.Creator<StickerLayer> CREATOR = new Parcelable.Creator<StickerLayer>() {
        @Override
        public StickerLayer createFromParcel(Parcel source) {
            return new StickerLayer();
        }

        @Override
        public StickerLayer[] newArray(int size) {
            return new StickerLayer[size];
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

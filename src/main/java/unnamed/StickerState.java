/*
 * Parcelable snapshot of a sticker. writeToParcel writes index, visibility, the point list, the
 * float values, the optional style, the layers and the flags in that order. Each list or array is
 * preceded by its count and the style by a 1/0 presence marker, so CREATOR must read in exactly
 * this order.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class StickerState implements Parcelable {
    public static final Parcelable.Creator<StickerState> CREATOR = new ParcelCreator(23);
    public final StickerStyle style;
    public StickerLayer[] layers;
    public final int flags;
    public final boolean visible;
    public ArrayList points;
    public int index;
    public float[] values;


    public StickerState(int index, boolean visible, ArrayList points, float[] values, StickerStyle style, StickerLayer[] layers, int flags) {
        StringCipher.decode("", "");
        // Only values is null-checked here; writeToParcel also dereferences points and layers, so
        // both must be non-null before writing.
        Intrinsics.checkNotNullParameter(values, StringCipher.decode("", ""));
        StringCipher.decode("", "");

        this.index = index;
        this.visible = visible;
        this.points = points;
        this.values = values;
        this.style = style;
        this.layers = layers;
        this.flags = flags;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeInt(this.index);
        dest.writeInt(this.visible ? 1 : 0);
        ArrayList pointList = this.points;
        dest.writeInt(pointList.size());
        int size = pointList.size();
        for (int position = 0; position < size; position++) {
            // Every point must be Parcelable or the cast throws.
            dest.writeParcelable((Parcelable) pointList.get(position), i);
        }

        dest.writeFloatArray(this.values);
        StickerStyle currentStyle = this.style;
        if (currentStyle == null) {
            // A 0 marker lets the reader restore a null style; a 1 is followed by the style's own
            // fields.
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            currentStyle.writeToParcel(dest, i);
        }

        StickerLayer[] layerArray = this.layers;
        int length = layerArray.length;
        dest.writeInt(length);

        for (int position = 0; position != length; ++position) {
            dest.writeParcelable(layerArray[position], i);
        }

        dest.writeInt(this.flags);
    }
}

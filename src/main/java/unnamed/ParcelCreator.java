/*
 * Rebuilds objects of several classes from a Parcel, with one class per instance chosen by kind.
 * Each case reads values in the order and types the matching class wrote them, so a change to a
 * writer needs the same change to its case here. newArray returns an array of the same kind's
 * class.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** One Parcelable.Creator for several classes; `kind` tells which class it reads (what its writeToParcel wrote). */
public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Set once at construction, and both methods switch on it. Only 7, 9, 16, 20, 21, 22 and 23
     * are handled.
     */
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        switch (kind) {
            case 7:
                return new ListsParcelable(source);
            // Only x and y travel in the parcel and z is rebuilt as 0, so a written (1.5, 2.0)
            // comes back as (1.5, 2.0, 0).
            case 9:
                float x = source.readFloat();
                float y = source.readFloat();
                return new Vector3(x, y, 0.0f);
            case 16:
                return new ParcelableLong(source.readLong());
            // Booleans travel as ints and any non-zero int reads as true, so 0 then 5 gives
            // (false, true).
            case 20:
                boolean flagOne = source.readInt() != 0;
                boolean flagTwo = source.readInt() != 0;
                return new ParcelableFlags(flagOne, flagTwo);
            // The constructor reads the super state, so the checked flag must be read after it.
            case 21:
                ToggleSavedState state = new ToggleSavedState(source);
                state.isChecked = source.readInt() != 0;
                return state;
            case 22:
                LandmarkData landmarkData = new LandmarkData();
                landmarkData.landmarks = source.createFloatArray();
                landmarkData.shapeA = source.createFloatArray();
                landmarkData.shapeB = source.createFloatArray();
                landmarkData.transformed = source.createFloatArray();
                landmarkData.valid = source.readByte() != 0;
                return landmarkData;
            // Layout: index, visible flag, point count and points, a float array, an optional
            // style, layer count and layers, then a last int passed straight to the constructor.
            case 23:
                int index = source.readInt();
                boolean visible = source.readInt() != 0;
                int count = source.readInt();
                ArrayList points = new ArrayList(count);
                for (int i = 0; i < count; i++) {
                    points.add(source.readParcelable(StickerState.class.getClassLoader()));
                }
                float[] values = source.createFloatArray();
                // A leading int of 0 means no style was written and gives null; any other value
                // means the style's fields follow.
                StickerStyle style = source.readInt() == 0 ? null : (StickerStyle) StickerStyle.CREATOR.createFromParcel(source);
                int length = source.readInt();
                StickerLayer[] layers = new StickerLayer[length];
                for (int i = 0; i != length; i++) {
                    layers[i] = (StickerLayer) source.readParcelable(StickerLayer.class.getClassLoader());
                }
                return new StickerState(index, visible, points, values, style, layers, source.readInt());
            // An unhandled kind throws IllegalArgumentException with the kind's number as its
            // message.
            default:
                throw new IllegalArgumentException(String.valueOf(kind));
        }
    }

    /**
     * Covers the same kinds as createFromParcel, each giving an array of its class of the
     * requested size, filled with nulls.
     */
    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            case 7:
                return new ListsParcelable[size];
            case 9:
                return new Vector3[size];
            case 16:
                return new ParcelableLong[size];
            case 20:
                return new ParcelableFlags[size];
            case 21:
                return new ToggleSavedState[size];
            case 22:
                return new LandmarkData[size];
            case 23:
                return new StickerState[size];
            default:
                throw new IllegalArgumentException(String.valueOf(kind));
        }
    }
}

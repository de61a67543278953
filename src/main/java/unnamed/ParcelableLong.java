/*
 * Immutable long value that can travel in a Parcel. It is written as a single long and compared by
 * that value alone.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelableLong implements Parcelable {
    public static final Parcelable.Creator<ParcelableLong> CREATOR = new ParcelCreator(16);

    public final long value;

    public ParcelableLong(long value) {
        this.value = value;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ParcelableLong)) {
            return false;
        }
        return this.value == ((ParcelableLong) other).value;
    }

    @Override
    public final int hashCode() {
        // Arrays.hashCode of one element is 31 plus the Long hash, e.g. value 5 gives 36, so equal
        // values always hash alike.
        Object[] elements = new Object[]{ Long.valueOf(value) };
        return Arrays.hashCode(elements);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(value);
    }
}

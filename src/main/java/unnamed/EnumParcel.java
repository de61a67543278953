/*
 * Writes only the mode's enum name into the parcel; CREATOR, the shared ParcelCreator2 chosen by
 * 2, reads it back. A null mode fails when writing.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Carries a ParcelMode in a Parcel (by name). */
public final class EnumParcel implements Parcelable {
    public static final Parcelable.Creator<EnumParcel> CREATOR = new ParcelCreator2(2);
    public final ParcelMode mode;

    public EnumParcel(ParcelMode mode) {
        this.mode = mode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mode.name());
    }
}

/*
 * Parcelable that carries one boolean flag plus the inherited code and extras.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class FlagParcelable extends ParcelableBase {
    public static final Parcelable.Creator<FlagParcelable> CREATOR = new ParcelCreator2(29);
    public boolean flag;

    public FlagParcelable(boolean flag) {
        this.flag = flag;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Fields go out as byte, int and then bundle, so whatever reads the parcel must consume
        // them in that order. The flag is stored as 1 or 0.
        parcel.writeByte(this.flag ? (byte) 1 : 0);
        parcel.writeInt(this.code);
        parcel.writeBundle(this.extras);
    }

    public FlagParcelable() {}
}

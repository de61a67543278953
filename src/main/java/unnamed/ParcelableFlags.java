/*
 * Parcelable holding two booleans, each written as the int 1 or 0 in field order; describeContents
 * reports no special contents.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFlags extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableFlags> CREATOR = new ParcelCreator(20);
    public final boolean flagOne;
    public final boolean flagTwo;

    public ParcelableFlags(boolean flagOne, boolean flagTwo) {
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int i) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // CREATOR has to read the two ints back in this same order, flagOne first.
        dest.writeInt(this.flagOne ? 1 : 0);
        dest.writeInt(this.flagTwo ? 1 : 0);
    }
}

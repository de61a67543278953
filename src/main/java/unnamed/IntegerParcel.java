/*
 * writeToParcel appends value after the super state, using writeValue so a null Integer is kept;
 * the Parcel constructor reads only the super state.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Saved state that holds one Integer beside its super state. */
public final class IntegerParcel extends android.view.AbsSavedState {
    public static final Parcelable.Creator<IntegerParcel> CREATOR = new ParcelCreator2(7);
    public Integer value;

    public IntegerParcel(Parcel source) {
        super(source);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(value);
    }
}

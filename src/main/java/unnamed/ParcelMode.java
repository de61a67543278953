package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** The mode that an EnumParcel carries. */
public enum ParcelMode {
    NONE,
    SINGLE,
    MULTIPLE
}

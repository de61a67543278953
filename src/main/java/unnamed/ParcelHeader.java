package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Saved state with nothing beside its super state. */
public final class ParcelHeader extends android.view.AbsSavedState {
    public static final Parcelable.Creator<ParcelHeader> CREATOR = new ParcelCreator2(25);

    public ParcelHeader(Parcel source) {
        super(source);
    }
}

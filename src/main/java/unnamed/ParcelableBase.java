package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Base of the app's small bus events that travel in a Parcel: a code and optional extras. */
public abstract class ParcelableBase implements Parcelable {
    public int code;
    public Bundle extras;

    @Override
    public int describeContents() {
        return 0;
    }
}

/*
 * Holds one list item and writes it to a Parcel.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A parcelable list item: id, type, name and value. */
public final class ParcelableItemImpl implements Parcelable {
    public static final Parcelable.Creator<ParcelableItemImpl> CREATOR = new ParcelCreator2(16);
    public int id;
    public int type;
    public String name;
    public float value;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as id, type, name, value, so the reading side must take them in this order.
        dest.writeInt(id);
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeFloat(value);
    }
}

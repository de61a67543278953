/*
 * Parcelable carrying a string list and a typed list. The constructor reads strings and then
 * items, matching the order writeToParcel writes them, and the two must stay in step. CREATOR is a
 * ParcelCreator built with 7.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ListsParcelable implements Parcelable {
    public static final Parcelable.Creator<ListsParcelable> CREATOR = new ParcelCreator(7);
    public final ArrayList items;
    public final ArrayList strings;

    public ListsParcelable(Parcel parcel) {
        this.strings = parcel.createStringArrayList();
        this.items = parcel.createTypedArrayList(androidx.fragment.app.b.CREATOR);
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringList(this.strings);
        parcel.writeTypedList(this.items);
    }
}

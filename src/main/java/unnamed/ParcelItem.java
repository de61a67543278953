/*
 * Carries a text and a count that can travel through an Android Parcel. writeToParcel writes the
 * text first and then the count, so anything that reads the parcel back must use the same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelItem implements Parcelable {
    public static final Parcelable.Creator<ParcelItem> CREATOR = new ParcelCreator2(12);
    public int count;
    public String text;

    public ParcelItem() {
    }

    public ParcelItem(String text, int count) {
        this.text = text;
        this.count = count;
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.text);
        parcel.writeInt(this.count);
    }
}

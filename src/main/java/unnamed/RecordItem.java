/*
 * Lets a launcher name and request code cross a Parcel. writeToParcel writes who and then
 * requestCode, and CREATOR reads them back in that same order.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A launched-for-result record kept in a ParcelState: who launched and its request code. */
public final class RecordItem implements Parcelable {
    /**
     * It reads the string and then the int, matching writeToParcel. Changing the order in only one
     * place would mix up the fields.
     */
    public static final Parcelable.Creator<RecordItem> CREATOR = new Parcelable.Creator<RecordItem>() {
        @Override
        public RecordItem createFromParcel(Parcel source) {
            return new RecordItem(source.readString(), source.readInt());
        }

        @Override
        public RecordItem[] newArray(int size) {
            return new RecordItem[size];
        }
    };
    public final String who;
    public final int requestCode;

    public RecordItem(String who, int requestCode) {
        this.who = who;
        this.requestCode = requestCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // who may be null; writeString and readString carry a null through the parcel.
        dest.writeString(who);
        dest.writeInt(requestCode);
    }
}

/*
 * A parcelable carrying three ints, three flags and a text, all fixed at construction and written
 * to a parcel in field order.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** The options of a selection: three values, three flags and a response text. */
public final class SelectionOptions implements Parcelable {
    /**
     * Whatever the creator reads back must follow writeToParcel's order: three ints, three flags
     * as ints, then the string.
     */
    public static final Parcelable.Creator<SelectionOptions> CREATOR = new ParcelCreator2(27);
    public final int first;
    public final int second;
    public final int third;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean last;
    public final String response;

    public SelectionOptions(int first, int second, int third, boolean firstFlag, boolean secondFlag, boolean last, String response) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.last = last;
        this.response = response;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(first);
        dest.writeInt(second);
        dest.writeInt(third);
        // Each flag travels as an int, 1 for true and 0 for false.
        dest.writeInt(firstFlag ? 1 : 0);
        dest.writeInt(secondFlag ? 1 : 0);
        dest.writeInt(last ? 1 : 0);
        // The response may be null; Parcel.writeString accepts null.
        dest.writeString(response);
    }
}

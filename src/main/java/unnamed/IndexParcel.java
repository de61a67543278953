/*
 * Saved view state that keeps an int index beside the super state.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Saved state that holds an index beside its super state. */
public final class IndexParcel extends android.view.AbsSavedState {
    public static final Parcelable.Creator<IndexParcel> CREATOR = new ParcelCreator2(11);
    public int index;

    public IndexParcel(Parcel source) {
        super(source);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The index goes after the super state, so a reader must take it in that same order.
        dest.writeInt(index);
    }
}

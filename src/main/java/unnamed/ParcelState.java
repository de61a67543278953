/*
 * Holds a fragment manager's saved state and writes it into a Parcel field by field. Reading is
 * left to its CREATOR, which has to take the fields back in the order written here.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** The saved state of a fragment manager: active and added keys, back stack, primary key, results, launches. */
public final class ParcelState implements Parcelable {
    public static final Parcelable.Creator<ParcelState> CREATOR = new ParcelCreator2(0);
    public ArrayList<String> activeKeys;
    public ArrayList<String> addedKeys;
    public androidx.fragment.app.b[] backStackStates;
    public int backStackIndex;
    public String primaryKey;
    public ArrayList<String> stateKeys;
    public ArrayList<ListsParcelable> states;
    public ArrayList<RecordItem> launchedItems;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: the two key lists, the back-stack array, its index, the primary key, then
        // the state keys, states and launched items. A reader out of step with this order misreads
        // every later field.
        dest.writeStringList(activeKeys);
        dest.writeStringList(addedKeys);
        dest.writeTypedArray(backStackStates, flags);
        dest.writeInt(backStackIndex);
        dest.writeString(primaryKey);
        dest.writeStringList(stateKeys);
        dest.writeTypedList(states);
        dest.writeTypedList(launchedItems);
    }
}

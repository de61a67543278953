/*
 * Writes the loaded flag as a single byte, 1 for true and 0 for false; CREATOR, the shared
 * ParcelCreator2 chosen by 20, reads it back.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A bus event telling whether a load succeeded. */
public final class EventLoad implements Parcelable {
    public static final Parcelable.Creator<EventLoad> CREATOR = new ParcelCreator2(20);
    public boolean loaded;

    /**
     * Leaves loaded false, so an event built this way reports a failed load.
     */
    public EventLoad() {
    }

    public EventLoad(boolean loaded) {
        this.loaded = loaded;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (loaded ? 1 : 0));
    }
}

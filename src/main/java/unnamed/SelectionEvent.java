package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Posted on the event bus when a selection changes; type tells which kind (1 or 2 for the editor). */
public final class SelectionEvent extends ParcelableBase {
    public static final Parcelable.Creator<SelectionEvent> CREATOR = new ParcelCreator2(21);
    public int type;

    public SelectionEvent() {
    }

    public SelectionEvent(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeBundle(extras);
    }
}

package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Posted on the app event bus when an editing tool resets or ends: value says which (for example 3 an adjust
 * ended, 4 colour channels reset, 5 removal state, 10 tone curve), enabled carries its flag.
 */
public final class ResetEvent implements Parcelable {
    public static final Parcelable.Creator<ResetEvent> CREATOR = new ParcelCreator2(18);

    public int value;
    public boolean enabled;
    public int code;
    public Bundle extras;

    public ResetEvent() {
    }

    public ResetEvent(int value) {
        this.value = value;
    }

    public ResetEvent(int value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(value);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeInt(code);
        dest.writeBundle(extras);
    }
}

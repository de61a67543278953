/*
 * Moves one fragment's saved state across a Parcel. writeToParcel writes the fields in a fixed
 * order, and the Parcel constructor reads them back in the same order, with each boolean carried
 * as the int 1 or 0.
 */
package androidx.fragment.app;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** The saved state of one fragment: its class, who, ids, tag, flags, arguments and saved state. */
public final class y implements Parcelable {
    public final String className;
    public final String who;
    public final boolean fromLayout;
    public final int fragmentId;
    public final int containerId;
    public final String tag;
    public final boolean retainInstance;
    public final boolean removing;
    public final boolean detached;
    public final Bundle arguments;
    public final boolean hidden;
    public final int maxLifecycleState;
    /**
     * This is the only field that is not final, so the saved state bundle can be replaced after
     * the object has been read from a Parcel.
     */
    public Bundle savedFragmentState;

    public static final Parcelable.Creator<y> CREATOR = new unnamed.ParcelCreator2(1);

    /**
     * Read order mirrors writeToParcel rather than the order the fields are declared in:
     * savedFragmentState comes before maxLifecycleState on both sides.
     */
    public y(Parcel in) {
        className = in.readString();
        who = in.readString();
        fromLayout = in.readInt() != 0;
        fragmentId = in.readInt();
        containerId = in.readInt();
        tag = in.readString();
        retainInstance = in.readInt() != 0;
        removing = in.readInt() != 0;
        detached = in.readInt() != 0;
        arguments = in.readBundle();
        hidden = in.readInt() != 0;
        savedFragmentState = in.readBundle();
        maxLifecycleState = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(className);
        dest.writeString(who);
        dest.writeInt(fromLayout ? 1 : 0);
        dest.writeInt(fragmentId);
        dest.writeInt(containerId);
        dest.writeString(tag);
        dest.writeInt(retainInstance ? 1 : 0);
        dest.writeInt(removing ? 1 : 0);
        dest.writeInt(detached ? 1 : 0);
        dest.writeBundle(arguments);
        dest.writeInt(hidden ? 1 : 0);
        dest.writeBundle(savedFragmentState);
        dest.writeInt(maxLifecycleState);
    }
}

package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A bus event that carries a Uri. */
public final class UriEvent extends ParcelableBase {
    public static final Parcelable.Creator<UriEvent> CREATOR = new ParcelCreator2(22);
    public android.net.Uri uri;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeInt(code);
        dest.writeBundle(extras);
    }
}

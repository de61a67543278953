/*
 * Abstract Parcelable item whose equality depends on key alone; new instances start with type 9,
 * an empty label and ratio 0.13.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public abstract class ParcelableItem implements Parcelable {
    public int flags;
    public int key;
    public String label;
    public float ratio;
    public int type;
    public Uri uri;

    static {
        Ac.j("", "");
    }

    public abstract String getName();

    public abstract Uri getUri();

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    public ParcelableItem() {
        this.type = 9;
        this.label = "";
        this.ratio = 0.13f;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.key);
        dest.writeInt(this.type);
        dest.writeString(this.label);
        dest.writeFloat(this.ratio);
        dest.writeInt(this.flags);
    }

    @Override // java.lang.Object
    public boolean equals(Object item) {
        if (!(item instanceof ParcelableItem)) {
            return false;
        }
        // Any ParcelableItem, of any subclass, with the same key is equal, whatever its label or
        // uri.
        return this.key == ((ParcelableItem) item).key;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return this.label.hashCode();
    }
}

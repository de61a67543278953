/*
 * Carries a width and a height through a Parcel. writeToParcel writes width then height as two
 * ints, so whatever reads them back must use that same order.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A width and height read from a Parcel. */
public final class SizeFactory implements Parcelable {
    public static final Parcelable.Creator<SizeFactory> CREATOR = new ParcelCreator2(9);
    public final int width;
    public final int height;

    public SizeFactory(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static SizeFactory create(int width, int height) {
        return new SizeFactory(width, height);
    }

    /**
     * 0 because only plain ints are written, no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
    }
}

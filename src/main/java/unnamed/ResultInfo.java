/*
 * Holds a view's saved state: a result's name, score, flag, label and size, written after the
 * superclass state.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Saved state of a result: name, score, flag, label and size, beside its super state. */
public final class ResultInfo extends android.view.AbsSavedState {
    public static final Parcelable.Creator<ResultInfo> CREATOR = new ParcelCreator2(6);
    public String name;
    public float score;
    public boolean enabled;
    public String label;
    public int width;
    public int height;

    /**
     * This constructor restores only the superclass state; it reads none of this class's fields.
     */
    public ResultInfo(Parcel source) {
        super(source);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(name);
        dest.writeFloat(score);
        // The boolean is written as an int, 1 or 0. A reader must read the fields back in this
        // same order: string, float, int, string, int, int.
        dest.writeInt(enabled ? 1 : 0);
        dest.writeString(label);
        dest.writeInt(width);
        dest.writeInt(height);
    }
}

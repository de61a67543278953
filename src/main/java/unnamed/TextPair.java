/*
 * Keeps two CharSequences beside a view's super state; writeToParcel writes the super state, then
 * first, then second, so whatever reads the parcel must take them in that order.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** Saved state with two texts beside its super state. */
public final class TextPair extends android.view.AbsSavedState {
    public static final Parcelable.Creator<TextPair> CREATOR = new ParcelCreator2(26);
    public CharSequence first;
    public CharSequence second;

    public TextPair(Parcel source) {
        super(source);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        android.text.TextUtils.writeToParcel(first, dest, flags);
        android.text.TextUtils.writeToParcel(second, dest, flags);
    }
}

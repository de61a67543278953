/*
 * Carries the four arguments of a start-for-result call on an IntentSender across a Parcel; the
 * fields are final and set only by the constructor, and CREATOR (ParcelCreator2 kind 5) builds
 * instances from a parcel.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A request to start an IntentSender for a result: the sender, its fill-in intent and flags. */
public final class IntentRequest implements Parcelable {
    public static final Parcelable.Creator<IntentRequest> CREATOR = new ParcelCreator2(5);
    public final android.content.IntentSender intentSender;
    public final android.content.Intent fillInIntent;
    public final int flagsMask;
    public final int flagsValues;

    public IntentRequest(android.content.IntentSender intentSender, android.content.Intent fillInIntent, int flagsMask, int flagsValues) {
        this.intentSender = intentSender;
        this.fillInIntent = fillInIntent;
        this.flagsMask = flagsMask;
        this.flagsValues = flagsValues;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A reader must follow this order: sender, fill-in intent, then mask and values.
        dest.writeParcelable(intentSender, flags);
        dest.writeParcelable(fillInIntent, flags);
        dest.writeInt(flagsMask);
        dest.writeInt(flagsValues);
    }
}

package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A bus event with a message for the user: a code and the message's string resource or text. */
public final class MessageEvent extends ParcelableBase {
    public static final Parcelable.Creator<MessageEvent> CREATOR = new ParcelCreator2(19);
    public String message;
    public int messageRes;

    public MessageEvent() {
    }

    public MessageEvent(int code, int messageRes) {
        this.code = code;
        this.messageRes = messageRes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeInt(code);
        dest.writeBundle(extras);
    }
}

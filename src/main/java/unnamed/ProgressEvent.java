package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** Posted on the event bus while an online task runs: its kind, the items, a message and the progress value. */
public final class ProgressEvent implements Parcelable {
    public static final Parcelable.Creator<ProgressEvent> CREATOR = new ParcelCreator2(17);
    public final EventType type;
    public final ArrayList items;
    public final String message;
    public final int value;

    public ProgressEvent(EventType type, ArrayList items, String message, int value) {
        this.type = type;
        this.items = items;
        this.message = message;
        this.value = value;
    }

    /** The Kotlin defaults form: the bits of mask leave items (2) and message (4) unset. */
    public ProgressEvent(EventType type, ArrayList items, String message, int value, int mask) {
        this(type, (mask & 2) != 0 ? null : items, (mask & 4) != 0 ? null : message, value);
    }

    public ProgressEvent(int value) {
        this(EventType.PROGRESS, null, null, value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(type.name());
        if (items == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(items.size());
            for (Object item : items) {
                dest.writeParcelable((Parcelable) item, flags);
            }
        }
        dest.writeString(message);
        dest.writeInt(value);
    }
}

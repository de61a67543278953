/*
 * One Parcelable.Creator serves four parcelable types, and the type number fixed at construction
 * chooses which one: 0 is ParcelableZero, 1 is ParcelableOne, 2 is EditChangedEvent, and any other
 * value is WrappedParcelable. newArray and createFromParcel switch on the same numbers, so arrays
 * and instances agree in type.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.ads.internal.util.parcelable.WrappedParcelable;

        public final class ParcelableFactory implements Parcelable.Creator {
            public final int type;

            public ParcelableFactory(int param) {
                this.type = param;
            }

            @Override
            public final Object[] newArray(int size) {
                switch (this.type) {
                    case 0:
                        return new ParcelableZero[size];
                    case 1:
                        return new ParcelableOne[size];
                    case 2:
                        return new EditChangedEvent[size];
                    default:
                        return new WrappedParcelable[size];
                }
            }

            @Override
            public final Object createFromParcel(Parcel parcel) {
                switch (this.type) {
                    // Reads must follow the order in which the values were written: for type 0
                    // that is value, index, then the bundle, and types 1 and 2 have no value
                    // field.
                    case 0: {
                        ParcelableZero note = new ParcelableZero();
                        note.value = parcel.readInt();
                        note.index = parcel.readInt();
                        note.bundle = parcel.readBundle();
                        return note;
                    }
                    case 1: {
                        ParcelableOne note = new ParcelableOne();
                        note.index = parcel.readInt();
                        note.bundle = parcel.readBundle();
                        return note;
                    }
                    case 2: {
                        EditChangedEvent note = new EditChangedEvent();
                        note.index = parcel.readInt();
                        note.bundle = parcel.readBundle();
                        return note;
                    }
                    default:
                        // WrappedParcelable reads its own fields through its Parcel constructor.
                        return new WrappedParcelable(parcel);
                }
            }
        }

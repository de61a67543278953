package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the user did on the body reshape screen (BodyShapeEditFragment), kept across a re-creation and reported when
 * the edit is saved: which of the six automatic body adjustments were moved away from 0, and whether a manual body
 * tool was used.
 */
public final class BodyShapeState implements Parcelable {
    public boolean autoFirstUsed;
    public boolean autoSecondUsed;
    public boolean autoThirdUsed;
    public boolean autoFourthUsed;
    public boolean autoFifthUsed;
    public boolean autoSixthUsed;
    public boolean manualUsed;

    public BodyShapeState(boolean autoFirstUsed, boolean autoSecondUsed, boolean autoThirdUsed, boolean autoFourthUsed,
                          boolean autoFifthUsed, boolean autoSixthUsed, boolean manualUsed) {
        this.autoFirstUsed = autoFirstUsed;
        this.autoSecondUsed = autoSecondUsed;
        this.autoThirdUsed = autoThirdUsed;
        this.autoFourthUsed = autoFourthUsed;
        this.autoFifthUsed = autoFifthUsed;
        this.autoSixthUsed = autoSixthUsed;
        this.manualUsed = manualUsed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBooleanArray(new boolean[]{autoFirstUsed, autoSecondUsed, autoThirdUsed, autoFourthUsed,
                autoFifthUsed, autoSixthUsed, manualUsed});
    }

    public static final Creator<BodyShapeState> CREATOR = new Creator<BodyShapeState>() {
        @Override
        public BodyShapeState createFromParcel(Parcel source) {
            boolean[] v = new boolean[7];
            source.readBooleanArray(v);
            return new BodyShapeState(v[0], v[1], v[2], v[3], v[4], v[5], v[6]);
        }

        @Override
        public BodyShapeState[] newArray(int size) {
            return new BodyShapeState[size];
        }
    };
}

/*
 * Carries one text look between components as a Parcelable. The parcel constructor reads the key,
 * type and checksum of ConfigItem and then every look field, and writeToParcel writes the same
 * values in the same sequence. Adding, removing or moving a field therefore means changing both
 * methods in step, or every later value is read from the wrong place. The field defaults mark
 * settings that are absent until a look or a parcel sets them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A custom text look from the resource list, applied to a text sticker: texture, text colour and opacity,
 * shadow copies, per-letter colours, gradient, speech-bubble background, stripes, stroke (with knockout),
 * shadow, outline-only drawing and a curve level. -20 means "no colour", -1 "no background".
 */
public final class TextStickerState extends ConfigItem implements Parcelable {
    /**
     * Rebuilds a look through the Parcel constructor; newArray only sizes the array and leaves its
     * slots null.
     */
    public static final Parcelable.Creator<TextStickerState> CREATOR = new Parcelable.Creator<TextStickerState>() {
        @Override
        public TextStickerState createFromParcel(Parcel source) {
            return new TextStickerState(source);
        }

        @Override
        public TextStickerState[] newArray(int size) {
            return new TextStickerState[size];
        }
    };

    public String extraUrl;
    public String textureUrl;
    public String textureName;
    /**
     * Starts at the -20 no-colour mark, as strokeColor and shadowColor also do.
     */
    public int textColor = -20;
    public int opacity = 100;
    public int[] shadowColors;
    public int[] shadowDx;
    public int[] shadowDy;
    public int[] charColors;
    public int[] gradientColors;
    public float[] gradientPositions;
    public int gradientAngle;
    /**
     * Defaults to -1, and the parcel keeps that value, so a look without a background still has no
     * background after a round trip.
     */
    public int backgroundResId = -1;
    public int[] stripeColors;
    public int strokeColor = -20;
    public int strokeLevel;
    public boolean knockout;
    public int shadowColor = -20;
    public float shadowRadius;
    public boolean outlineOnly;
    public float outlineWidth;
    public boolean extraEffect;
    public int curveLevel;

    public TextStickerState() {
    }

    public TextStickerState(Parcel source) {
        key = source.readString();
        type = source.readInt();
        checksum = source.readString();
        extraUrl = source.readString();
        textureUrl = source.readString();
        textureName = source.readString();
        textColor = source.readInt();
        opacity = source.readInt();
        // createIntArray returns null for an array that was written as null, so absent shadow,
        // letter, gradient and stripe arrays stay null after reading.
        shadowColors = source.createIntArray();
        shadowDx = source.createIntArray();
        shadowDy = source.createIntArray();
        charColors = source.createIntArray();
        gradientColors = source.createIntArray();
        gradientPositions = source.createFloatArray();
        gradientAngle = source.readInt();
        backgroundResId = source.readInt();
        stripeColors = source.createIntArray();
        strokeColor = source.readInt();
        strokeLevel = source.readInt();
        // Booleans travel as one byte each, and any non-zero byte reads as true.
        knockout = source.readByte() != 0;
        shadowColor = source.readInt();
        shadowRadius = source.readFloat();
        outlineOnly = source.readByte() != 0;
        outlineWidth = source.readFloat();
        extraEffect = source.readByte() != 0;
        curveLevel = source.readInt();
    }

    /** Name of the downloaded data file: the last part of its URL. */
    public final String getDataFileName() {
        // Takes the text after the last '/': for "a/b/c.zip" that gives "c.zip". With no slash,
        // lastIndexOf returns -1 and the whole string comes back.
        return checksum == null ? null : checksum.substring(checksum.lastIndexOf('/') + 1);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeInt(type);
        dest.writeString(checksum);
        dest.writeString(extraUrl);
        dest.writeString(textureUrl);
        dest.writeString(textureName);
        dest.writeInt(textColor);
        dest.writeInt(opacity);
        dest.writeIntArray(shadowColors);
        dest.writeIntArray(shadowDx);
        dest.writeIntArray(shadowDy);
        dest.writeIntArray(charColors);
        dest.writeIntArray(gradientColors);
        dest.writeFloatArray(gradientPositions);
        dest.writeInt(gradientAngle);
        dest.writeInt(backgroundResId);
        dest.writeIntArray(stripeColors);
        dest.writeInt(strokeColor);
        dest.writeInt(strokeLevel);
        // Writes 1 or 0, which matches the != 0 test when the value is read back.
        dest.writeByte((byte) (knockout ? 1 : 0));
        dest.writeInt(shadowColor);
        dest.writeFloat(shadowRadius);
        dest.writeByte((byte) (outlineOnly ? 1 : 0));
        dest.writeFloat(outlineWidth);
        dest.writeByte((byte) (extraEffect ? 1 : 0));
        dest.writeInt(curveLevel);
    }
}

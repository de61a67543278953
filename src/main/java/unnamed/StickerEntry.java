package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/**
 * One sticker of a downloaded pack on the pack's page (PackDetailFragment, listed by TaggedCallback kind 5 from the
 * pack's config file): the sticker file's path, its size ratio on the canvas and whether it starts selected.
 */
public final class StickerEntry extends ParcelableItem {
    public static final Parcelable.Creator<StickerEntry> CREATOR = new Parcelable.Creator<StickerEntry>() {
        @Override
        public StickerEntry createFromParcel(Parcel source) {
            StickerEntry entry = new StickerEntry();
            entry.key = source.readInt();
            entry.type = source.readInt();
            entry.label = source.readString();
            entry.ratio = source.readFloat();
            entry.flags = source.readInt();
            entry.path = source.readString();
            entry.selected = source.readInt();
            return entry;
        }

        @Override
        public StickerEntry[] newArray(int size) {
            return new StickerEntry[size];
        }
    };

    /** The sticker file. */
    public String path;
    /** The pack's selected index for this sticker (PackDetailFragment.resolveSelection), -1 for none. */
    public int selected = -1;

    @Override
    public String getName() {
        return this.path;
    }

    @Override
    public Uri getUri() {
        return this.path == null ? null : Uri.fromFile(new File(this.path));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.path);
        dest.writeInt(this.selected);
    }
}

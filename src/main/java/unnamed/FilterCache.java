package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.File;

/** The mask image of a selective point: its name and the file it is cached in. */
public class FilterCache implements Parcelable {
    public String name;
    public String path;

    public FilterCache() {
    }

    /** A mask file is named and present. */
    public boolean isValid() {
        return !isEmpty() && !TextUtils.isEmpty(path) && new File(path).exists();
    }

    public boolean isEmpty() {
        return TextUtils.isEmpty(name) && TextUtils.isEmpty(path);
    }

    /** The mask still in memory (set when it is written to {@code path}); not parcelled. */
    public transient java.lang.ref.WeakReference<Bitmap> bitmapRef;

    /** Reads the cached mask; null when there is none. */
    public Bitmap decodeBitmap() {
        if (TextUtils.isEmpty(path) || !new File(path).exists()) return null;
        return BitmapFactory.decodeFile(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
    }

    public static final Creator<FilterCache> CREATOR = new Creator<FilterCache>() {
        @Override
        public FilterCache createFromParcel(Parcel source) {
            FilterCache cache = new FilterCache();
            cache.name = source.readString();
            cache.path = source.readString();
            return cache;
        }

        @Override
        public FilterCache[] newArray(int size) {
            return new FilterCache[size];
        }
    };
}

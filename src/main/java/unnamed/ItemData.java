package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A resource item of the editor (a pack entry): key, name, count, index, path, category, label, description. */
public final class ItemData extends ProjectItem implements Parcelable {
    public static final Parcelable.Creator<ItemData> CREATOR = new ParcelCreator2(24);
    // key, name, count, path: the ConfigItem's (the featured list ResourceRepository.loadStickers2 reads from JSON;
    // checkPendingDownloads takes its entries as ProjectItem)
    public int index;
    public String category;
    public String label;
    public String description;
    /** Aspect ratio of the item's animated preview (ConstraintLayout dimensionRatio form, e.g. "W,16:9"). */
    public String ratio;
    /** The entry's names by language code (Analytics.resolveName picks the app's), and its preview video (data). */
    public org.json.JSONObject names;
    public String data;

    public ItemData() {
    }

    public ItemData(org.json.JSONObject obj) {
        super(obj);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(name);
        dest.writeInt(count);
        dest.writeInt(index);
        dest.writeString(path);
        dest.writeString(category);
        dest.writeString(label);
        dest.writeString(description);
        dest.writeString(ratio);
    }
}

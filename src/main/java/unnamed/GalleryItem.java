/*
 * Mutable record for one media-store picture, or for a special grid cell chosen by itemType.
 * Constructors mark unknown numbers with -1. The copy constructor clones every field into a new
 * item. writeToParcel sends a subset of the fields: id, itemType, state, originalPath and
 * originalUri are not written. Identity follows the uri alone, so the same picture found twice
 * compares equal and hashes alike.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

// One picture of the phone's media store (or a special cell of the gallery grid: itemType 3 camera, 8 system picker).
public class GalleryItem implements Parcelable, MultiItemEntity {
    /**
     * Building from a Parcel is delegated to ParcelCreator2 with kind 8.
     */
    public static final Parcelable.Creator<GalleryItem> CREATOR = new ParcelCreator2(8);

    public long id;
    public Uri uri;
    public String name;
    public String path;
    public String mimeType;
    public int width;
    public int height;
    public long size;
    public long dateAdded;
    public String bucketId;
    public String bucketName;
    public String folderPath;
    public long duration;
    public long dateModified;
    public boolean selected;
    public String title;
    public String description;
    public boolean video;
    public int orientation;
    public int position;
    public int count;
    public int index;
    public String thumbnailPath;
    public Uri thumbnailUri;
    public int itemType;
    public int state;
    public String originalPath;
    public Uri originalUri;

    public GalleryItem() {
        this(0);
    }

    /**
     * Width, height, size, duration, dateModified and position start at -1, meaning "not known
     * yet". id, dateAdded and count stay 0, so a fresh item counts as not selected.
     */
    public GalleryItem(int itemType) {
        this.itemType = itemType;
        this.width = -1;
        this.height = -1;
        this.size = -1L;
        this.duration = -1L;
        this.dateModified = -1L;
        this.position = -1;
    }

    public GalleryItem(Uri uri) {
        this(0);
        this.uri = uri;
    }

    public GalleryItem(Uri uri, String path, int itemType) {
        this(itemType);
        this.uri = uri;
        this.path = path;
    }

    /**
     * Chaining to this(other.itemType) first sets the -1 defaults, and the lines below then
     * overwrite them. This copy also carries the fields that writeToParcel leaves out, such as id,
     * state, originalPath and originalUri.
     */
    public GalleryItem(GalleryItem other) {
        this(other.itemType);
        this.id = other.id;
        this.uri = other.uri;
        this.name = other.name;
        this.path = other.path;
        this.mimeType = other.mimeType;
        this.width = other.width;
        this.height = other.height;
        this.size = other.size;
        this.dateAdded = other.dateAdded;
        this.bucketId = other.bucketId;
        this.bucketName = other.bucketName;
        this.folderPath = other.folderPath;
        this.duration = other.duration;
        this.dateModified = other.dateModified;
        this.selected = other.selected;
        this.title = other.title;
        this.description = other.description;
        this.video = other.video;
        this.orientation = other.orientation;
        this.position = other.position;
        this.count = other.count;
        this.index = other.index;
        this.thumbnailPath = other.thumbnailPath;
        this.thumbnailUri = other.thumbnailUri;
        this.state = other.state;
        this.originalPath = other.originalPath;
        this.originalUri = other.originalUri;
    }

    /**
     * An alias of path; setFilePath writes the same field.
     */
    public String getFilePath() {
        return path;
    }

    public void setFilePath(String path) {
        this.path = path;
    }

    // The folder an item is grouped under: its parent directory, as MediaFolder names it.
    public String getFolderName() {
        // Returns folderPath as stored; nothing here derives it from path.
        return folderPath;
    }

    // How many times the item is in the current selection.
    public int getSelectedCount() {
        return count;
    }

    /**
     * setSelectedCount, setCount and setSelectState all write count, the value that
     * getSelectedCount reads. GalleryViewHolder shows its number badge only when count is above 0.
     */
    public void setSelectedCount(int count) {
        this.count = count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSelectState(int count) {
        this.count = count;
    }

    // The media store id.
    public long getMediaId() {
        return id;
    }

    // the kind of grid cell (BaseMultiItemQuickAdapter): 0 picture, 3 camera, 8 system picker
    @Override
    public int getItemType() {
        return itemType;
    }

    /**
     * Returns itemType, the same value as getItemType. It is the grid cell kind, not the mimeType.
     */
    public int getMediaType() {
        return itemType;
    }

    public void setType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    // Same order as ParcelCreator2 (kind 8) reads it back.
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeString(name);
        dest.writeString(path);
        dest.writeString(mimeType);
        dest.writeInt(width);
        dest.writeInt(height);
        dest.writeLong(size);
        dest.writeLong(dateAdded);
        dest.writeString(bucketId);
        dest.writeString(bucketName);
        dest.writeString(folderPath);
        dest.writeLong(duration);
        dest.writeLong(dateModified);
        // Booleans go into the Parcel as one byte each, 1 for true and 0 for false.
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeString(title);
        dest.writeString(description);
        dest.writeByte((byte) (video ? 1 : 0));
        dest.writeInt(orientation);
        dest.writeInt(position);
        dest.writeInt(count);
        dest.writeInt(index);
        dest.writeString(thumbnailPath);
        dest.writeParcelable(thumbnailUri, flags);
    }

    // Two items are the same picture when they point at the same uri.
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GalleryItem)) {
            return false;
        }
        Uri otherUri = ((GalleryItem) other).uri;
        // Two items with null uris are equal, so cells without a uri, such as the camera or picker
        // cells, all match one another.
        return uri == null ? otherUri == null : uri.equals(otherUri);
    }

    @Override
    public int hashCode() {
        // Matches equals: a null uri hashes to 0, and equal uris give equal hashes.
        return uri == null ? 0 : uri.hashCode();
    }

}

/*
 * Parcelable list entry that holds an item type and a string value, for an adapter that tells rows
 * apart by getItemType. getUri builds a Uri from fixed scheme and path strings, adding the value
 * and a thumbnail size of 100 dp in pixels as query parameters. Equality and the hash both use the
 * two fields, and the parcel stores them in the order the constructor takes them.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

public final class UriItem extends ParcelableItem implements MultiItemEntity {
    public static final Parcelable.Creator<UriItem> CREATOR = new ParcelCreator2(28);
    public final int itemType;
    public final String value;

    public UriItem(int itemType, String value) {
        String str = StringDecoder.decode("", "");
        // value must be non-null, and hashCode relies on this when it calls value.hashCode.
        NullChecks.checkNotNullParameter(value, str);
        this.itemType = itemType;
        this.value = value;
    }

    @Override
    public String getName() {
        return this.value;
    }

    @Override
    public Uri getUri() {
        String scheme = StringDecoder.decode("", "");
        String path = StringDecoder.decode("", "");
        String param = StringDecoder.decode("", "");
        String width = StringDecoder.decode("", "");
        AiPhotoEditorApplication app = AiPhotoEditorApplication.instance;
        Context appContext = TransitionUtils.getAppContext();
        // The size is worked out from the application context on every call, since the Uri is
        // rebuilt each time rather than cached.
        int thumbSize = ViewUtils2.dpToPx(appContext, 100.0f);
        Uri.Builder builder = new Uri.Builder();
        // The value is added as a query parameter, so Uri.Builder encodes any reserved characters
        // in it.
        Uri built = builder.scheme(scheme)
                .path(path)
                .appendQueryParameter(param, this.value)
                .appendQueryParameter(width, String.valueOf(thumbSize))
                .build();
        NullChecks.checkNotNullExpressionValue(built, "build(...)");
        return built;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UriItem)) {
            return false;
        }
        UriItem other = (UriItem) obj;
        // Two items are equal only with the same itemType and equal value strings, the same fields
        // that hashCode combines.
        if (this.itemType != other.itemType) {
            return false;
        }
        if (!NullChecks.areEqual(this.value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int getItemType() {
        return this.itemType;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.itemType);
        // The hash is 31 times the itemType hash plus the value hash. For itemType 1 that is 31
        // plus the value hash.
        return this.value.hashCode() + (result * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", ""));
        AppendHelper.appendField(sb, this.itemType, "", "");
        sb.append((Object) this.value);
        sb.append(StringDecoder.decode("", ""));
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        String str = "dest";
        NullChecks.checkNotNullParameter(parcel, str);
        parcel.writeInt(this.itemType);
        // The fields are written as an int and then a string, and the reader must take them back
        // in that order.
        parcel.writeString(this.value);
    }
}

/*
 * Rebuilds many different parcelable types from a Parcel through one shared Parcelable.Creator,
 * choosing the type by the kind value fixed at construction. createFromParcel switches on kind and
 * reads fields in a fixed order, which must match the order each type wrote them, since a Parcel
 * carries no field names. newArray switches on the same kind, so the arrays it returns match the
 * created type. Kinds 0 to 28 have their own branches, and any other value falls to the default
 * branch, which builds a FlagParcelable. Several branches preset defaults or substitute fallbacks
 * for null entries.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.versionedparcelable.ParcelImpl;

import java.io.Serializable;
import java.util.ArrayList;

public final class ParcelCreator2 implements Parcelable.Creator {
    /**
     * Selects the branch in both methods; 0 through 28 pick distinct types, and any other number
     * takes the FlagParcelable default.
     */
    public final int kind;

    public ParcelCreator2(int kind) {
        this.kind = kind;
    }


    @Override
    public final Object createFromParcel(Parcel source) {
        switch (kind) {
            default:
                // The byte becomes a boolean that is true for any nonzero value, followed by an
                // int and a Bundle.
                FlagParcelable flagParcelable = new FlagParcelable();
                flagParcelable.flag = source.readByte() != 0;
                flagParcelable.code = source.readInt();
                flagParcelable.extras = source.readBundle();
                return flagParcelable;
            case 28:
                // checkNotNullParameter throws a NullPointerException naming the parameter when
                // source is null; the same guard appears in several branches below.
                Intrinsics.checkNotNullParameter(source, "parcel");
                Parcelable.Creator creator = UriItem.CREATOR;
                int i = source.readInt();
                String str = source.readString();
                return new UriItem(i, str);
            case 27:
                Intrinsics.checkNotNullParameter(source, "parcel");
                Parcelable.Creator<SelectionOptions> optionsCreator = SelectionOptions.CREATOR;
                // Three ints, then three booleans each stored as an int where nonzero means true,
                // then a string, all passed to the constructor in read order.
                int firstValue = source.readInt();
                int secondValue = source.readInt();
                int thirdValue = source.readInt();
                boolean firstFlag = source.readInt() != 0;
                boolean secondFlag = source.readInt() != 0;
                boolean isLast = source.readInt() != 0;
                String response = source.readString();
                return new SelectionOptions(firstValue, secondValue, thirdValue, firstFlag, secondFlag, isLast, response);
            case 26:
                // The constructor is handed the parcel first, then two CharSequence values are
                // read with the platform's TextUtils creator, which can carry styled spans.
                TextPair textPair = new TextPair(source);
                Parcelable.Creator<CharSequence> cc = TextUtils.CHAR_SEQUENCE_CREATOR;
                textPair.first = (CharSequence) cc.createFromParcel(source);
                textPair.second = (CharSequence) cc.createFromParcel(source);
                return textPair;
            case 25:
                return new ParcelHeader(source);
            case 24:
                ItemData itemData = new ItemData();
                // Two strings, two ints, then five strings, in exactly this order.
                itemData.key = source.readString();
                itemData.name = source.readString();
                itemData.count = source.readInt();
                itemData.index = source.readInt();
                itemData.path = source.readString();
                itemData.category = source.readString();
                itemData.label = source.readString();
                itemData.description = source.readString();
                itemData.ratio = source.readString();
                return itemData;
            case 23:
                Intrinsics.checkNotNullParameter(source, "parcel");
                Strings.text("", "");
                SelectiveParam selectiveParam = new SelectiveParam();
                // A missing center falls back to (0, 0) and a missing anchor to (-0.5, -0.5).
                PointF point = (PointF) source.readParcelable(PointF.class.getClassLoader());
                if (point == null) {
                    point = new PointF(0.0f, 0.0f);
                }
                selectiveParam.center = point;

                point = (PointF) source.readParcelable(PointF.class.getClassLoader());
                if (point == null) {
                    point = new PointF(-0.5f, -0.5f);
                }
                selectiveParam.anchor = point;
                // Twelve floats follow in a fixed order, then an inverted flag that is true only
                // for the int 1, so 2 or -1 read as false.
                selectiveParam.scale = source.readFloat();
                selectiveParam.rotation = source.readFloat();
                selectiveParam.translateX = source.readFloat();
                selectiveParam.translateY = source.readFloat();
                selectiveParam.width = source.readFloat();
                selectiveParam.height = source.readFloat();
                selectiveParam.alpha = source.readFloat();
                selectiveParam.blur = source.readFloat();
                selectiveParam.feather = source.readFloat();
                selectiveParam.radius = source.readFloat();
                selectiveParam.intensity = source.readFloat();
                selectiveParam.progress = source.readFloat();
                selectiveParam.inverted = source.readInt() == 1;
                // The serialized AdjustType must be present: checkNotNull throws a
                // NullPointerException on null, and a value of any other type fails the cast.
                Serializable serializable = source.readSerializable();
                Intrinsics.checkNotNull(serializable, Strings.text("", ""));
                selectiveParam.adjustType = (AdjustType) serializable;
                selectiveParam.color = source.readInt();
                selectiveParam.imageWidth = source.readInt();
                selectiveParam.imageHeight = source.readInt();
                // When no image source was stored, a new one is made whose path ListUtils.join
                // builds from the cache directory path, a slash and selectiveParam.name. No name
                // is read in this branch, so it is whatever a fresh SelectiveParam holds.
                ImageSource3 filterFactory = (ImageSource3) source.readParcelable(ImageSource3.class.getClassLoader());
                if (filterFactory == null) {
                    String plus = ListUtils.join(CacheDirProvider.getPath() + Strings.text("", ""), "/", selectiveParam.name);
                    Intrinsics.checkNotNullParameter(plus, Strings.text("", ""));
                    filterFactory = new ImageSource3();
                    filterFactory.path = plus;
                }
                selectiveParam.imageSource = filterFactory;
                return selectiveParam;
            case 22:
                UriEvent uriEvent = new UriEvent();
                uriEvent.uri = (Uri) source.readParcelable(Uri.class.getClassLoader());
                uriEvent.code = source.readInt();
                uriEvent.extras = source.readBundle();
                return uriEvent;
            case 21:
                SelectionEvent selectionEvent = new SelectionEvent();
                selectionEvent.code = source.readInt();
                selectionEvent.extras = source.readBundle();
                return selectionEvent;
            case 20:
                EventLoad eventLoad = new EventLoad();
                eventLoad.loaded = source.readByte() != 0;
                return eventLoad;
            case 19:
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.message = source.readString();
                messageEvent.code = source.readInt();
                messageEvent.extras = source.readBundle();
                return messageEvent;
            case 18:
                ResetEvent resetEvent = new ResetEvent();
                // Reads an int, a byte flag (nonzero is true), an int code and a Bundle; the
                // events in kinds 18, 19, 21 and 22 all end with this code-then-extras pair.
                resetEvent.value = source.readInt();
                resetEvent.enabled = source.readByte() != 0;
                resetEvent.code = source.readInt();
                resetEvent.extras = source.readBundle();
                return resetEvent;
            case 17:
                Intrinsics.checkNotNullParameter(source, "parcel");
                // EventType.valueOf throws IllegalArgumentException for a string that names no
                // constant, and NullPointerException for a null string.
                EventType eventType = EventType.valueOf(source.readString());
                ArrayList arrayList = null;
                // An int presence flag comes before the list: zero leaves it null, otherwise a
                // count follows and that many parcelables are read, so a flag of 1 followed by a
                // count of 2 reads two items.
                if (source.readInt() != 0) {
                    int readInt = source.readInt();
                    arrayList = new ArrayList(readInt);
                    for (int index = 0; index != readInt; index++) {
                        arrayList.add(source.readParcelable(ProgressEvent.class.getClassLoader()));
                    }
                }
                String message = source.readString();
                int value = source.readInt();
                return new ProgressEvent(eventType, arrayList, message, value);
            case 16:
                ParcelableItemImpl itemImpl = new ParcelableItemImpl();
                itemImpl.id = source.readInt();
                itemImpl.type = source.readInt();
                itemImpl.name = source.readString();
                itemImpl.value = source.readFloat();
                return itemImpl;
            case 15:
                FontInfo fontInfo = new FontInfo();
                // The presets id -1 and ratio 0.5 do not survive, because both fields are read
                // from the parcel further down.
                fontInfo.id = -1;
                fontInfo.ratio = 0.5F;
                fontInfo.id = source.readInt();
                fontInfo.frameRect = (Rect) source.readParcelable(Rect.class.getClassLoader());
                fontInfo.textRect = (Rect) source.readParcelable(Rect.class.getClassLoader());
                fontInfo.color = source.readInt();
                fontInfo.text = source.readString();
                fontInfo.fontName = source.readString();
                fontInfo.textSize = source.readInt();
                fontInfo.style = source.readInt();
                fontInfo.fontPath = source.readString();
                fontInfo.gravity = source.readInt();
                fontInfo.alignment = source.readInt();
                fontInfo.backgroundColor = source.readString();
                fontInfo.fontFamily = source.readString();
                fontInfo.typeface = source.readString();
                fontInfo.category = source.readString();
                fontInfo.previewPath = source.readString();
                fontInfo.localPath = source.readString();
                fontInfo.strokeColor = source.readString();
                fontInfo.strokeType = source.readString();
                // The create* methods allocate from a length stored in the parcel and return null
                // when that stored length is negative, so these arrays and lists can be null.
                fontInfo.gradientColors = source.createIntArray();
                fontInfo.gradientPositions = source.createFloatArray();
                fontInfo.shadowType = source.readString();
                fontInfo.effect = source.readString();
                fontInfo.pattern = source.readString();
                fontInfo.texture = source.readString();
                fontInfo.tags = source.createStringArrayList();
                fontInfo.label = source.readString();
                fontInfo.language = source.readString();
                fontInfo.bold = source.readByte() != 0;
                fontInfo.italic = source.readByte() != 0;
                fontInfo.ratio = source.readFloat();
                fontInfo.strokeWidth = source.readInt();
                fontInfo.shadowColor = source.readString();
                fontInfo.shadowRadius = source.readInt();
                fontInfo.shadowDx = source.readInt();
                fontInfo.shadowDy = source.readInt();
                fontInfo.keywords = source.createStringArrayList();
                fontInfo.sourceKey = source.readString();
                fontInfo.lineSpacing = source.readInt();
                fontInfo.letterSpacing = source.readInt();
                fontInfo.opacity = source.readInt();
                return fontInfo;
            case 14:
                // Hands the whole parcel to the androidx versioned-parcelable ParcelImpl creator.
                return ParcelImpl.CREATOR.createFromParcel(source);
            case 13:
                FaceParcel faceParcel = new FaceParcel();
                faceParcel.id = source.readInt();
                // readParcelable returns null for an entry written as null, so the two rectangles
                // and the landmarks may be null; five floats follow.
                faceParcel.bounds = (RectF) source.readParcelable(RectF.class.getClassLoader());
                faceParcel.cropBounds = (RectF) source.readParcelable(RectF.class.getClassLoader());
                faceParcel.landmarks = (LandmarkData) source.readParcelable(LandmarkData.class.getClassLoader());
                faceParcel.angleX = source.readFloat();
                faceParcel.angleY = source.readFloat();
                faceParcel.angleZ = source.readFloat();
                faceParcel.confidence = source.readFloat();
                faceParcel.scale = source.readFloat();
                return faceParcel;
            case 12:
                ParcelItem parcelItem = new ParcelItem();
                parcelItem.text = source.readString();
                parcelItem.count = source.readInt();
                return parcelItem;
            case 11:
                // The constructor receives the parcel first and the index is read only after it
                // returns, so anything the constructor reads comes earlier in the stream.
                IndexParcel indexParcel = new IndexParcel(source);
                indexParcel.index = source.readInt();
                return indexParcel;
            case 10:
                FaceData faceData = new FaceData();
                // An optional Rect, two float arrays that may be null, and a validity byte where
                // nonzero means true.
                faceData.rect = (Rect) source.readParcelable(Rect.class.getClassLoader());
                faceData.landmarks = source.createFloatArray();
                faceData.contour = source.createFloatArray();
                faceData.valid = source.readByte() != 0;
                return faceData;
            case 9:
                // Java evaluates arguments left to right, so the first int read becomes the first
                // argument and the second int the second.
                return SizeFactory.create(source.readInt(), source.readInt());
            case 8:
                GalleryItem galleryItem = new GalleryItem(0);
                // Width, size, bucketId, duration, dateModified, orientation and position get
                // placeholder values first, and every one of them is then overwritten by a read
                // below.
                galleryItem.width = -1;
                galleryItem.size = -1L;
                galleryItem.bucketId = null;
                galleryItem.duration = -1L;
                galleryItem.dateModified = -1L;
                galleryItem.orientation = 0;
                galleryItem.position = -1;
                // Reads 23 values in this order, including four longs and two byte-encoded
                // booleans; moving any read shifts every later field.
                galleryItem.uri = (Uri) source.readParcelable(Uri.class.getClassLoader());
                galleryItem.name = source.readString();
                galleryItem.path = source.readString();
                galleryItem.mimeType = source.readString();
                galleryItem.width = source.readInt();
                galleryItem.height = source.readInt();
                galleryItem.size = source.readLong();
                galleryItem.dateAdded = source.readLong();
                galleryItem.bucketId = source.readString();
                galleryItem.bucketName = source.readString();
                galleryItem.folderPath = source.readString();
                galleryItem.duration = source.readLong();
                galleryItem.dateModified = source.readLong();
                galleryItem.selected = source.readByte() != 0;
                galleryItem.title = source.readString();
                galleryItem.description = source.readString();
                galleryItem.video = source.readByte() != 0;
                galleryItem.orientation = source.readInt();
                galleryItem.position = source.readInt();
                galleryItem.count = source.readInt();
                galleryItem.index = source.readInt();
                galleryItem.thumbnailPath = source.readString();
                galleryItem.thumbnailUri = (Uri) source.readParcelable(Uri.class.getClassLoader());
                return galleryItem;
            case 7:
                IntegerParcel integerParcel = new IntegerParcel(source);
                // readValue returns the value together with its written type, so a stored null
                // yields null and a stored non-Integer fails the cast.
                integerParcel.value = (Integer) source.readValue(IntegerParcel.class.getClassLoader());
                return integerParcel;
            case 6:
                ResultInfo resultInfo = new ResultInfo(source);
                resultInfo.name = source.readString();
                resultInfo.score = source.readFloat();
                // enabled is true only when the stored int is exactly 1.
                resultInfo.enabled = source.readInt() == 1;
                resultInfo.label = source.readString();
                resultInfo.width = source.readInt();
                resultInfo.height = source.readInt();
                return resultInfo;
            case 5:
                Intrinsics.checkNotNullParameter(source, "inParcel");
                // The IntentSender is required, and checkNotNull throws on null, while the Intent
                // may be null. The arguments are read left to right: sender, intent, int, int.
                Parcelable senderParcelable = source.readParcelable(IntentSender.class.getClassLoader());
                Intrinsics.checkNotNull(senderParcelable);
                return new IntentRequest(
                        (IntentSender) senderParcelable,
                        (Intent) source.readParcelable(Intent.class.getClassLoader()),
                        source.readInt(),
                        source.readInt()
                );
            case 4:
                EditParams editParams = new EditParams();
                editParams.type = source.readInt();
                // The int type is read before the nested FilterProperty, which may be null.
                editParams.filterProperty = (FilterProperty) source.readParcelable(FilterProperty.class.getClassLoader());
                return editParams;
            case 3:
                ProgressCallback progressCallback = new ProgressCallback();
                // Each of the three rectangles is optional; a null entry leaves the rectangle the
                // new ProgressCallback already holds unchanged rather than replacing it.
                RectF rectF = (RectF) source.readParcelable(RectF.class.getClassLoader());
                if (rectF != null) {
                    progressCallback.boundsRect.set(rectF);
                }
                rectF = (RectF) source.readParcelable(RectF.class.getClassLoader());
                if (rectF != null) {
                    progressCallback.cropRect.set(rectF);
                }
                rectF = (RectF) source.readParcelable(RectF.class.getClassLoader());
                if (rectF != null) {
                    progressCallback.imageBounds.set(rectF);
                }
                // One 9-element buffer is reused for all three matrices because setValues copies
                // the values out; readFloatArray throws when the stored length is not 9.
                float[] arrayFloat = new float[9];
                source.readFloatArray(arrayFloat);
                progressCallback.matrix.setValues(arrayFloat);
                source.readFloatArray(arrayFloat);
                progressCallback.baseMatrix.setValues(arrayFloat);
                // The name string sits between the second and third matrix in the stream.
                progressCallback.name = source.readString();
                source.readFloatArray(arrayFloat);
                progressCallback.displayMatrix.setValues(arrayFloat);
                progressCallback.rotation = source.readFloat();
                progressCallback.horizontalTilt = source.readFloat();
                progressCallback.verticalTilt = source.readFloat();
                return progressCallback;
            case 2:
                Intrinsics.checkNotNullParameter(source, "parcel");
                Parcelable.Creator<EnumParcel> enumCreator = EnumParcel.CREATOR;
                // The stored string must exactly match a ParcelMode constant name, or valueOf
                // throws.
                ParcelMode mode = ParcelMode.valueOf(source.readString());
                return new EnumParcel(mode);
            case 1:
                return new androidx.fragment.app.y(source);
            case 0:
                ParcelState fragParcel = new ParcelState();
                // The preset key and lists are replaced by the reads below, and because the
                // create* list methods return null for a stored negative length, these fields can
                // end up null.
                fragParcel.primaryKey = null;
                fragParcel.stateKeys = new ArrayList<>();
                fragParcel.states = new ArrayList<>();
                fragParcel.activeKeys = source.createStringArrayList();
                fragParcel.addedKeys = source.createStringArrayList();
                // backStackStates is read as a typed array with androidx.fragment.app.b.CREATOR,
                // then an int index and the primary key string.
                fragParcel.backStackStates = source.createTypedArray(androidx.fragment.app.b.CREATOR);
                fragParcel.backStackIndex = source.readInt();
                fragParcel.primaryKey = source.readString();
                fragParcel.stateKeys = source.createStringArrayList();
                fragParcel.states = source.createTypedArrayList(ListsParcelable.CREATOR);
                fragParcel.launchedItems = source.createTypedArrayList(RecordItem.CREATOR);
                return fragParcel;

        }
    }
    /**
     * Allocates an array of the type built for the same kind, so both switches have to change
     * together. Kind 0 leaves the switch and gets a ParcelState array after it, and unlisted kinds
     * get FlagParcelable.
     */
    @Override

    public final Object[] newArray(int size) {
        switch (this.kind) {
            default:
                return new FlagParcelable[size];
            case 28:
                return new UriItem[size];
            case 27:
                return new SelectionOptions[size];
            case 26:
                return new TextPair[size];
            case 25:
                return new ParcelHeader[size];
            case 24:
                return new ItemData[size];
            case 23:
                return new SelectiveParam[size];
            case 22:
                return new UriEvent[size];
            case 21:
                return new SelectionEvent[size];
            case 20:
                return new EventLoad[size];
            case 19:
                return new MessageEvent[size];
            case 18:
                return new ResetEvent[size];
            case 17:
                return new ProgressEvent[size];
            case 16:
                return new ParcelableItemImpl[size];
            case 15:
                return new FontInfo[size];
            case 14:
                return new ParcelImpl[size];
            case 13:
                return new FaceParcel[size];
            case 12:
                return new ParcelItem[size];
            case 11:
                return new IndexParcel[size];
            case 10:
                return new FaceData[size];
            case 9:
                return new SizeFactory[size];
            case 8:
                return new GalleryItem[size];
            case 7:
                return new IntegerParcel[size];
            case 6:
                return new ResultInfo[size];
            case 5:
                return new IntentRequest[size];
            case 4:
                return new EditParams[size];
            case 3:
                return new ProgressCallback[size];
            case 2:
                return new EnumParcel[size];
            case 1:
                return new androidx.fragment.app.y[size];
            case 0:
                break;


        }
        return new ParcelState[size];
    }

}

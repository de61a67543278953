package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.Xml;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

public final class DataHolder2 {
    public final int kind;
    public Object payload;
    public Object extra;
    public int index;

    public DataHolder2(byte b, int kind) {
        this.kind = kind;
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 10: media3 TS PCR timestamp seeker)
    /*
    public DataHolder2(int i, TimeMapper timeMapper) {
        this.kind = 10;
        this.index = i;
        this.payload = timeMapper;
        this.extra = new ByteScratchBuffer();
    }
    */

    public DataHolder2(int minSdkVersion, String packageName, int targetSdkVersion, ArrayList dependsOn, byte[] certChain) {
        this.kind = 11;
        this.index = targetSdkVersion;
        this.payload = dependsOn == null ? Collections.EMPTY_LIST : Collections.unmodifiableList(dependsOn);
        this.extra = certChain;
    }

    // kept as it was, not compiled: kind 2 (a resource download chain over EffectConfigItem fileName/size) that nothing constructs; ResourceRepository has no downloadItems/downloading of it
    /*
    public DataHolder2(ResourceRepository resourceRepository, ArrayList configList) {
        this.kind = 2;
        this.payload = resourceRepository;
        this.extra = configList;
        this.index = 0;
    }
    */

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 5: Guava ImmutableMap.Builder)
    /*
    public DataHolder2(int initialCapacity) {
        this.kind = 5;
        this.payload = new Object[initialCapacity * 2];
        this.index = 0;
    }
    */

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kinds 4, 7, 8, 9: a lazily sorted map, media3 sparse lookup, Guava Splitter, okhttp StatusLine)
    /*
    public DataHolder2(SortedMap sortedMap) {
        this.kind = 4;
        this.extra = LazyFactory.create(150, new MultiTypeHolder(this, 16));
        this.payload = sortedMap;
    }

    public DataHolder2(EventQuery eventQuery) {
        this.kind = 7;
        this.payload = new SparseArray();
        this.extra = eventQuery;
        this.index = -1;
    }

    public DataHolder2(TaggedDelegate taggedDelegate) {
        this.kind = 8;
        this.extra = taggedDelegate;
        this.payload = SentinelHolder.EMPTY;
        this.index = Integer.MAX_VALUE;
    }

    public DataHolder2(HttpVersion httpVersion, int code, String reasonPhrase) {
        this.kind = 9;
        this.payload = httpVersion;
        this.index = code;
        this.extra = reasonPhrase;
    }
    */

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 3: androidx ComplexColorCompat; androidx.core is served)
    /*
    public DataHolder2(Shader gradient, ColorStateList color, int defaultColor) {
        this.kind = 3;
        this.payload = gradient;
        this.extra = color;
        this.index = defaultColor;
    }
    */

    public static DataHolder2 fromJson(int j, String jsonString) throws JSONException {
        DataHolder2 dataHolder2 = new DataHolder2((byte) 0, 0);
        JSONObject jSONObject = new JSONObject(jsonString);
        dataHolder2.payload = jSONObject;
        dataHolder2.index = jSONObject.getInt(Strings.resolve("", ""));
        JSONArray optJSONArray = jSONObject.getJSONArray(Strings.resolve("", ""));
        int length = optJSONArray.length();
        dataHolder2.extra = new ArrayList(length);
        for (int i = 0; i < length; i++) {
            JSONObject optJSONObject = optJSONArray.optJSONObject(i);
            if (optJSONObject != null) {
                int optInt = optJSONObject.optInt(Strings.resolve("", ""), -1);
                if (optInt != 0) {
                    if (optInt != 1) {
                        if (optInt == 2) {
                            optJSONObject.optInt(Strings.resolve("", ""));
                            optJSONObject.optInt(Strings.resolve("", ""));
                            optJSONObject.optString(Strings.resolve("", ""));
                            optJSONObject.optInt(Strings.resolve("", ""), 0);
                            optJSONObject.optInt(Strings.resolve("", ""), 0);
                        }
                    } else {
                        RemotePackItem remotePackItem = new RemotePackItem(optJSONObject);
                        if (j >= remotePackItem.width) {
                            ((ArrayList) dataHolder2.extra).add(remotePackItem);
                        }
                    }
                } else {
                    optJSONObject.optInt(Strings.resolve("", ""));
                    optJSONObject.optInt(Strings.resolve("", ""));
                    ConfigHelper.fromJson(optJSONObject.optJSONObject(Strings.resolve("", "")), "");
                }
            }
        }
        return dataHolder2;
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (androidx ComplexColorCompat gradient parser, Firebase installations token, Guava ImmutableMap build, media3 sparse lookup, kotlinx.serialization JSON path)
    /*
    public static DataHolder2 parseGradient(Resources resources, int i, Resources.Theme theme) throws IOException, XmlPullParserException {
        XmlResourceParser xml = resources.getXml(i);
        AttributeSet attributeSetAsAttributeSet = Xml.asAttributeSet(xml);
        int next;
        do {
            next = xml.next();
        } while (next != 2 && next != 1);
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        String name = xml.getName();
        name.getClass();
        if (!name.equals("gradient")) {
            if (!name.equals("selector")) {
                String positionDescription = xml.getPositionDescription();
                throw new XmlPullParserException(positionDescription + ": unsupported complex color tag " + name);
            }
            ColorStateList colorStateListParse = ColorListParser.parse(resources, xml, attributeSetAsAttributeSet, theme);
            return new DataHolder2(null, colorStateListParse, colorStateListParse.getDefaultColor());
        }
        String name2 = xml.getName();
        if (!name2.equals("gradient")) {
            throw new XmlPullParserException(xml.getPositionDescription() + ": invalid gradient color tag " + name2);
        }
        TypedArray typedArrayObtainStyledAttributes = TextLayoutCache.obtainStyledAttributes(resources, theme, attributeSetAsAttributeSet, StyleableRes.GRADIENT_ATTRS);
        // Each attribute is only read when it is present in the XML
        float f3 = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startX") != null ? typedArrayObtainStyledAttributes.getFloat(8, 0.0f) : 0.0f;
        float f4 = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startY") != null ? typedArrayObtainStyledAttributes.getFloat(9, 0.0f) : 0.0f;
        float f5 = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endX") != null ? typedArrayObtainStyledAttributes.getFloat(10, 0.0f) : 0.0f;
        float f6 = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endY") != null ? typedArrayObtainStyledAttributes.getFloat(11, 0.0f) : 0.0f;
        float f7 = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerX") != null ? typedArrayObtainStyledAttributes.getFloat(3, 0.0f) : 0.0f;
        float f8 = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerY") != null ? typedArrayObtainStyledAttributes.getFloat(4, 0.0f) : 0.0f;
        int i2 = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "type") != null ? typedArrayObtainStyledAttributes.getInt(2, 0) : 0;
        int color = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startColor") != null ? typedArrayObtainStyledAttributes.getColor(0, 0) : 0;
        boolean z8 = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null;
        int color2 = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null ? typedArrayObtainStyledAttributes.getColor(7, 0) : 0;
        int color3 = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endColor") != null ? typedArrayObtainStyledAttributes.getColor(1, 0) : 0;
        int i3 = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "tileMode") != null ? typedArrayObtainStyledAttributes.getInt(6, 0) : 0;
        float dimension = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "gradientRadius") != null ? typedArrayObtainStyledAttributes.getFloat(5, 0.0f) : 0.0f;
        typedArrayObtainStyledAttributes.recycle();
        int depth = xml.getDepth() + 1;
        ArrayList arrayList = new ArrayList(20);
        ArrayList arrayList2 = new ArrayList(20);
        while (true) {
            int next2 = xml.next();
            if (next2 == 1) {
                break;
            }
            int depth2 = xml.getDepth();
            if (depth2 < depth && next2 == 3) {
                break;
            }
            if (next2 == 2 && depth2 <= depth && xml.getName().equals("item")) {
                TypedArray typedArrayObtainStyledAttributes2 = TextLayoutCache.obtainStyledAttributes(resources, theme, attributeSetAsAttributeSet, StyleableRes.GRADIENT_ITEM_ATTRS);
                boolean zHasValue = typedArrayObtainStyledAttributes2.hasValue(0);
                boolean zHasValue2 = typedArrayObtainStyledAttributes2.hasValue(1);
                if (!zHasValue || !zHasValue2) {
                    throw new XmlPullParserException(xml.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                }
                int color4 = typedArrayObtainStyledAttributes2.getColor(0, 0);
                float fraction = typedArrayObtainStyledAttributes2.getFloat(1, 0.0f);
                typedArrayObtainStyledAttributes2.recycle();
                arrayList2.add(Integer.valueOf(color4));
                arrayList.add(Float.valueOf(fraction));
            }
        }
        PatternHolder patternHolder = arrayList2.size() > 0 ? new PatternHolder(arrayList2, arrayList) : null;
        if (patternHolder == null) {
            if (z8) {
                patternHolder = new PatternHolder(color, color2, color3);
            } else {
                patternHolder = new PatternHolder(color, color3);
            }
        }
        Shader shader;
        if (i2 != 1) {
            if (i2 != 2) {
                shader = new LinearGradient(f3, f4, f5, f6, (int[]) patternHolder.colors, (float[]) patternHolder.offsets, i3 != 1 ? i3 != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
            } else {
                shader = new SweepGradient(f7, f8, (int[]) patternHolder.colors, (float[]) patternHolder.offsets);
            }
        } else {
            if (dimension <= 0.0f) {
                throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
            }
            Shader.TileMode tileMode2 = i3 != 1 ? i3 != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT;
            int[] iArr = (int[]) patternHolder.colors;
            float[] fArr = (float[]) patternHolder.offsets;
            shader = new RadialGradient(f7, f8, dimension, iArr, fArr, tileMode2);
        }
        return new DataHolder2(shader, null, 0);
    }

    public final AuthToken buildValue() {
        String str = "";
        if (!str.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(str));
        }
        return new AuthToken((String) this.payload, (Long) this.extra, this.index);
    }

    public final ResultBuilder build() {
        DuplicateEntry duplicateEntry = (DuplicateEntry) this.extra;
        if (duplicateEntry != null) {
            throw duplicateEntry.toException();
        }
        ResultBuilder resultBuilderCreate = ResultBuilder.create(this.index, (Object[]) this.payload, this);
        DuplicateEntry duplicateEntry2 = (DuplicateEntry) this.extra;
        if (duplicateEntry2 != null) {
            throw duplicateEntry2.toException();
        }
        return resultBuilderCreate;
    }

    public final Object valueAt(int i) {
        if (this.index == -1) {
            this.index = 0;
        }
        while (true) {
            int i2 = this.index;
            SparseArray sparseArray = (SparseArray) this.payload;
            if (i2 > 0 && i < sparseArray.keyAt(i2)) {
                this.index--;
            } else {
                while (this.index < sparseArray.size() - 1 && i >= sparseArray.keyAt(this.index + 1)) {
                    this.index++;
                }
                return sparseArray.valueAt(this.index);
            }
        }
    }

    public final String toPathString() {
        StringBuilder sb = new StringBuilder("$");
        int i = 0;
        int i2 = this.index + 1;
        while (i < i2) {
            Object obj = ((Object[]) this.payload)[i];
            if (obj instanceof SerialDescriptor) {
                SerialDescriptor serialDescriptor = (SerialDescriptor) obj;
                if (!Intrinsics.areEqual(serialDescriptor.getKind(), GravityMode.CENTER_VERTICAL)) {
                    int i3 = ((int[]) this.extra)[i];
                    if (i3 >= 0) {
                        sb.append(".");
                        sb.append(serialDescriptor.getElementName(i3));
                    }
                } else if (((int[]) this.extra)[i] != -1) {
                    sb.append("[");
                    sb.append(((int[]) this.extra)[i]);
                    sb.append("]");
                }
            } else if (obj != PathMarker.SKIPPED) {
                sb.append("['");
                sb.append(obj);
                sb.append("']");
            }
            i++;
        }
        String string = sb.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }
    */

    public final int getFlags() {
        int i = this.index;
        if (i != 2) {
            return i != 3 ? 0 : 512;
        }
        return 2048;
    }

    // kept as it was, not compiled: kind 2 download step, nothing constructs kind 2 (see the constructor above)
    /*
    @Override
    public final void onFileDownloaded(String str) {
        ResourceRepository resourceRepository = (ResourceRepository) this.payload;
        ArrayList configList = (ArrayList) this.extra;
        AtomicBoolean atomicBoolean = resourceRepository.downloading;
        if (str != null) {
            try {
                File file = new File(str);
                int id = ((EffectConfigItem) configList.get(this.index)).id;
                if (file.length() == ((EffectConfigItem) configList.get(this.index)).size) {
                    Logger2.log(Strings.resolve("", ""), Strings.resolve("", "") + this.index + Strings.resolve("", "") + file.length());
                    String fileName = ((EffectConfigItem) configList.get(this.index)).fileName;
                    AiPhotoEditorApplication aiPhotoEditorApplication = AiPhotoEditorApplication.instance;
                    AppPrefs.putIntByKey(TransitionUtils.getAppContext(), id, fileName);
                    String fileName2 = ((EffectConfigItem) configList.get(this.index)).fileName;
                    AppPrefs.putIntByName(TransitionUtils.getAppContext(), ((EffectConfigItem) configList.get(this.index)).size, fileName2);
                    resourceRepository.handleShareResult(((EffectConfigItem) configList.get(this.index)).fileName);
                    int i = this.index + 1;
                    this.index = i;
                    // Continue with the next item in the list, if any
                    if (i < configList.size()) {
                        EffectConfigItem effectConfigItem = (EffectConfigItem) configList.get(i);
                        String fileName3 = effectConfigItem.fileName;
                        File fileStreamPath = TransitionUtils.getAppContext().getFileStreamPath(fileName3);
                        if (fileStreamPath.exists() || fileStreamPath.mkdirs()) {
                            if (fileStreamPath.exists() && fileStreamPath.length() != effectConfigItem.size) {
                                Logger2.log(Strings.resolve("", ""), Strings.resolve("", "") + this.index + Strings.resolve("", "") + fileStreamPath.length());
                                fileStreamPath.delete();
                            }
                            Logger2.log(Strings.resolve("", ""), Strings.resolve("", "") + this.index + Strings.resolve("", "") + ((EffectConfigItem) configList.get(this.index)).url + Strings.resolve("", "") + fileStreamPath.getAbsolutePath() + Strings.resolve("", "") + configList.size() + Strings.resolve("", "") + id);
                            ResourceCache.shared.getClass();
                            ResourceCache config = CutoutHelper.getConfig();
                            String fileName4 = ((EffectConfigItem) configList.get(this.index)).fileName;
                            config.tracker.remove(fileName4);
                            NetworkModule.enqueue(((EffectConfigItem) configList.get(this.index)).url, fileStreamPath.getAbsolutePath(), this);
                        } else {
                            Logger2.log(Strings.resolve("", ""), Strings.resolve("", "") + id);
                            ResourceCache.shared.getClass();
                            CutoutHelper.getConfig().removeEntry(((EffectConfigItem) configList.get(this.index)).fileName, false);
                        }
                    } else {
                        resourceRepository.checkDownloadedItems(configList);
                        atomicBoolean.set(false);
                    }
                } else {
                    Logger2.log(Strings.resolve("", ""), Strings.resolve("", "") + file.length() + Strings.resolve("", "") + ((EffectConfigItem) configList.get(this.index)).size + Strings.resolve("", "") + id);
                    FeedbackUtils.reportException(new IllegalStateException(Strings.resolve("", "")));
                    file.delete();
                    ResourceRepository.postStatusMessage(resourceRepository, ((EffectConfigItem) configList.get(this.index)).fileName);
                    if (this.index < configList.size() - 1) {
                        NetworkModule.enqueue(((EffectConfigItem) configList.get(this.index + 1)).url, file.getAbsolutePath(), this);
                    } else {
                        atomicBoolean.set(false);
                    }
                }
            } catch (Exception e) {
                if (this.index > configList.size()) {
                    this.index = 0;
                }
                String fileName5 = this.index < configList.size() ? ((EffectConfigItem) configList.get(this.index)).fileName : Strings.resolve("", "");
                ResourceRepository.postStatusMessage(resourceRepository, fileName5);
                FeedbackUtils.reportException(e);
                ResourceCache.shared.getClass();
                CutoutHelper.getConfig().removeEntry(fileName5, false);
                e.printStackTrace();
                atomicBoolean.set(false);
                if (this.index < configList.size() - 1) {
                    resourceRepository.downloadItems(new ArrayList(configList.subList(this.index + 1, configList.size())));
                }
            }
        } else {
            String fileName6 = this.index < configList.size() ? ((EffectConfigItem) configList.get(this.index)).fileName : Strings.resolve("", "");
            ResourceRepository.postStatusMessage(resourceRepository, fileName6);
            ResourceCache.shared.getClass();
            CutoutHelper.getConfig().removeEntry(fileName6, false);
            atomicBoolean.set(false);
            if (this.index < configList.size() - 1) {
                resourceRepository.downloadItems(new ArrayList(configList.subList(this.index + 1, configList.size())));
            }
        }
    }
    */

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kind 10: media3 TsBinarySearchSeeker.searchForTimestamp)
    /*
    @Override
    public final SeekResult load(DataReader dataReader, long j) {
        TimeMapper timeMapper = (TimeMapper) this.payload;
        long j2 = dataReader.position;
        int iMin = (int) Math.min(112800, dataReader.length - j2);
        ByteScratchBuffer byteScratchBuffer = (ByteScratchBuffer) this.extra;
        byteScratchBuffer.ensureCapacity(iMin);
        dataReader.peekFully(byteScratchBuffer.data, 0, iMin, false);
        int i = byteScratchBuffer.limit;
        long jPosition = -9223372036854775807L;
        long jPosition2 = -1;
        long jPosition3 = -1;
        // Walk through 188-byte packets looking for timestamps around the target
        while (byteScratchBuffer.bytesRemaining() >= 188) {
            byte[] bArr = byteScratchBuffer.data;
            int i2 = byteScratchBuffer.position;
            // Skip ahead to the next sync byte (0x47)
            while (i2 < i && bArr[i2] != 71) {
                i2++;
            }
            int i3 = i2 + 188;
            if (i3 > i) {
                break;
            }
            long jParsePacket = ConfigurationUtils.parsePacket(byteScratchBuffer, i2, this.index);
            if (jParsePacket != -9223372036854775807L) {
                long jMap = timeMapper.map(jParsePacket);
                if (jMap > j) {
                    if (jPosition == -9223372036854775807L) {
                        return new SeekResult(-1, jMap, j2);
                    }
                    return new SeekResult(0, -9223372036854775807L, j2 + jPosition2);
                }
                if (100000 + jMap > j) {
                    return new SeekResult(0, -9223372036854775807L, j2 + i2);
                }
                jPosition2 = i2;
                jPosition = jMap;
            }
            byteScratchBuffer.setPosition(i3);
            jPosition3 = i3;
        }
        if (jPosition != -9223372036854775807L) {
            return new SeekResult(-2, jPosition, j2 + jPosition3);
        }
        return SeekResult.NONE;
    }
    */

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (ComplexColorCompat state, Guava ImmutableMap.Builder put, media3 seeker release, Guava Splitter.split)
    /*
    public final boolean hasStatefulColor() {
        ColorStateList colorStateList;
        if (((Shader) this.payload) == null && (colorStateList = (ColorStateList) this.extra) != null && colorStateList.isStateful()) {
            return true;
        }
        return false;
    }

    public final void put(Object obj, Object obj2) {
        int i = (this.index + 1) * 2;
        Object[] objArr = (Object[]) this.payload;
        if (i > objArr.length) {
            this.payload = Arrays.copyOf(objArr, AdHolderBase.growCapacity(objArr.length, i));
        }
        DescriptorFactory.checkPair(obj, obj2);
        Object[] objArr2 = (Object[]) this.payload;
        int i2 = this.index;
        int i3 = i2 * 2;
        objArr2[i3] = obj;
        objArr2[i3 + 1] = obj2;
        this.index = i2 + 1;
    }

    public final void putAll(Collection collection) {
        if (collection != null) {
            int size = (collection.size() + this.index) * 2;
            Object[] objArr = (Object[]) this.payload;
            if (size > objArr.length) {
                this.payload = Arrays.copyOf(objArr, AdHolderBase.growCapacity(objArr.length, size));
            }
        }
        for (Map.Entry entry : (Collection<Map.Entry>) collection) {
            put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final void onRelease() {
        byte[] bArr = DefaultValues.defaultBytes;
        ByteScratchBuffer byteScratchBuffer = (ByteScratchBuffer) this.extra;
        byteScratchBuffer.getClass();
        byteScratchBuffer.setData(bArr, bArr.length);
    }

    public final List split(CharSequence charSequence) {
        charSequence.getClass();
        TaggedDelegate taggedDelegate = (TaggedDelegate) this.extra;
        taggedDelegate.getClass();
        SplitIterator splitter = new SplitIterator(taggedDelegate, this, charSequence);
        ArrayList arrayList = new ArrayList();
        while (splitter.hasNext()) {
            arrayList.add((String) splitter.next());
        }
        return Collections.unmodifiableList(arrayList);
    }
    */

    @Override
    public final String toString() {
        switch (this.kind) {
            // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kinds 6 and 9: kotlinx.serialization JSON path, okhttp StatusLine)
            /*
            case 6:
                return toPathString();
            case 9:
                StringBuilder sb = new StringBuilder();
                HttpVersion httpVersion = (HttpVersion) this.payload;
                HttpVersion httpVersion2 = HttpVersion.HTTP_1_0;
                if (httpVersion == httpVersion2) {
                    sb.append("HTTP/1.0");
                } else {
                    sb.append("HTTP/1.1");
                }
                sb.append(' ');
                sb.append(this.index);
                sb.append(' ');
                sb.append((String) this.extra);
                String string = sb.toString();
                Intrinsics.checkNotNullExpressionValue(string, "StringBuilder().apply(builderAction).toString()");
                return string;
            */
            default:
                return super.toString();
        }
    }
}

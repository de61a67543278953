package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Log;
import android.util.Xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.GZIPOutputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public abstract class UriUtils {
    public static final Object LOCK = new Object();

    public static final int[] MOTION_PHOTO_TYPE_CODES = {13, 15, 14};
    public static final String[] MOTION_PHOTO_VIDEO_KEYS = {"Camera:MotionPhoto", "GCamera:MotionPhoto", "Camera:MicroVideo", "GCamera:MicroVideo"};
    public static final String[] MOTION_PHOTO_TIMESTAMP_KEYS = {"Camera:MotionPhotoPresentationTimestampUs", "GCamera:MotionPhotoPresentationTimestampUs", "Camera:MicroVideoPresentationTimestampUs", "GCamera:MicroVideoPresentationTimestampUs"};
    public static final String[] MICRO_VIDEO_OFFSET_KEYS = {"Camera:MicroVideoOffset", "GCamera:MicroVideoOffset"};

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kotlin collections ArrayAsCollection wrapper)
    /*
    public static final K wrapArray(Object[] objArr) {
        Intrinsics.checkNotNullParameter(objArr, "array");
        return new K(objArr);
    }
    */

    public static String formatTemplate(String str, Object... objArr) {
        int i;
        String obj;
        int length = objArr.length;
        int i2 = 0;
        for (int i3 = 0; i3 < length; i3++) {
            Object obj2 = objArr[i3];
            if (obj2 == null) {
                obj = "null";
            } else {
                try {
                    obj = obj2.toString();
                } catch (Exception e) {
                    String obj3 = obj2.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(obj2));
                    Logger logger = Logger.getLogger("com.google.common.base.Strings");
                    Level level = Level.WARNING;
                    logger.log(level, "Exception during lenientFormat for ".concat(String.valueOf(obj3)), e);
                    StringBuilder sb2 = new StringBuilder("<");
                    sb2.append(obj3);
                    sb2.append(" threw ");
                    sb2.append(e.getClass().getName());
                    sb2.append(">");
                    obj = sb2.toString();
                }
            }
            objArr[i3] = obj;
        }
        int length2 = (objArr.length << 4) + str.length();
        StringBuilder sb3 = new StringBuilder(length2);
        int length3 = objArr.length;
        int i4 = 0;
        while (i2 < length3) {
            int indexOf = str.indexOf("", i4);
            if (indexOf == -1) {
                break;
            }
            sb3.append(str, i4, indexOf);
            sb3.append(objArr[i2]);
            i = i2 + 1;
            i4 = indexOf + 2;
            i2 = i;
        }
        sb3.append(str, i4, str.length());
        if (i2 < objArr.length) {
            sb3.append(" [");
            sb3.append(objArr[i2]);
            for (int i5 = i2 + 1; i5 < objArr.length; i5++) {
                sb3.append(", ");
                sb3.append(objArr[i5]);
            }
            sb3.append(']');
        }
        return sb3.toString();
    }

    public static int mergeBits(int i, int i2, int i3) {
        int i4 = ~i3;
        return (i & i4) | (i2 & i3);
    }

    public static float minOf(float... fArr) {
        float f = fArr[0];
        for (float f2 : fArr) {
            f = Math.min(f, f2);
        }
        return f;
    }

    public static TouchGestureDetector newLoaderWith(Context context, GestureListener gestureListener) {
        TouchGestureDetector touchGestureDetector = new TouchGestureDetector(context);
        ExecutorHolder.EXECUTOR.execute(new DispatchRunnable4(touchGestureDetector, 2));
        touchGestureDetector.listener = gestureListener;
        return touchGestureDetector;
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (ExoPlayer XmpMotionPhotoDescriptionParser)
    /*
    public static H10 parseXmpMetadata(String str) throws IOException, XmlPullParserException {
        XmlPullParser newPullParser = XmlPullParserFactory.newInstance().newPullParser();
        newPullParser.setInput(new StringReader(str));
        newPullParser.next();
        if (PathUtils2.isStartTag(newPullParser, "x:xmpmeta")) {
            s70 emptyList = u70.b;
            u70 baseModel = bA0.e;
            long j = -9223372036854775807L;
            while (true) {
                newPullParser.next();
                if (PathUtils2.isStartTag(newPullParser, "rdf:Description")) {
                    int i = 0;
                    while (true) {
                        if (i >= 4) {
                            return null;
                        }
                        String attributeValue = PathUtils2.getAttributeValue(newPullParser, MOTION_PHOTO_VIDEO_KEYS[i]);
                        if (attributeValue == null) {
                            i++;
                        } else if (Integer.parseInt(attributeValue) == 1) {
                            int i2 = 0;
                            while (true) {
                                if (i2 >= 4) {
                                    j = -9223372036854775807L;
                                    break;
                                }
                                String attributeValue2 = PathUtils2.getAttributeValue(newPullParser, MOTION_PHOTO_TIMESTAMP_KEYS[i2]);
                                if (attributeValue2 != null) {
                                    j = Long.parseLong(attributeValue2);
                                    if (j == -1) {
                                        j = -9223372036854775807L;
                                    }
                                    break;
                                }
                                i2++;
                            }
                            int i3 = 0;
                            while (true) {
                                if (i3 >= 2) {
                                    s70 emptyList2 = u70.b;
                                    baseModel = bA0.e;
                                    break;
                                }
                                String attributeValue3 = PathUtils2.getAttributeValue(newPullParser, MICRO_VIDEO_OFFSET_KEYS[i3]);
                                if (attributeValue3 != null) {
                                    long parseLong = Long.parseLong(attributeValue3);
                                    baseModel = u70.n(new Sm0("image/jpeg", 0L, 0L), new Sm0("video/mp4", parseLong, 0L));
                                    break;
                                }
                                i3++;
                            }
                            break;
                        } else {
                            return null;
                        }
                    }
                } else if (PathUtils2.isStartTag(newPullParser, "Container:Directory")) {
                    baseModel = parseContainerDirectory(newPullParser, "Container", "Item");
                } else if (PathUtils2.isStartTag(newPullParser, "GContainer:Directory")) {
                    baseModel = parseContainerDirectory(newPullParser, "GContainer", "GContainerItem");
                }
                if (PathUtils2.isEndTag(newPullParser, "x:xmpmeta")) {
                    if (baseModel.isEmpty()) {
                        return null;
                    }
                    return new H10(j, baseModel);
                }
            }
        } else {
            throw Ws0.a(null, "Couldn't find xmp metadata");
        }
    }

    public static bA0 parseContainerDirectory(XmlPullParser xmlPullParser, String str, String str2) throws IOException, XmlPullParserException {
        r70 createBuilder = u70.h();
        String concat = str.concat(":Item");
        String concat2 = str.concat(":Directory");
        do {
            xmlPullParser.next();
            if (PathUtils2.isStartTag(xmlPullParser, concat)) {
                String concat3 = str2.concat(":Mime");
                String concat4 = str2.concat(":Semantic");
                String attributeValue = PathUtils2.getAttributeValue(xmlPullParser, concat3);
                String attributeValue2 = PathUtils2.getAttributeValue(xmlPullParser, concat4);
                String concat5 = str2.concat(":Length");
                String concat6 = str2.concat(":Padding");
                String attributeValue3 = PathUtils2.getAttributeValue(xmlPullParser, concat5);
                String attributeValue4 = PathUtils2.getAttributeValue(xmlPullParser, concat6);
                if (attributeValue == null || attributeValue2 == null) {
                    return bA0.e;
                }
                long parseLong = attributeValue3 != null ? Long.parseLong(attributeValue3) : 0L;
                createBuilder.b(new Sm0(attributeValue, parseLong, attributeValue4 != null ? Long.parseLong(attributeValue4) : 0L));
            }
        } while (!PathUtils2.isEndTag(xmlPullParser, concat2));
        return createBuilder.m();
    }
    */

    public static void applyLocaleExtras(int i, String str, Intent intent) {
        switch (i) {
            case 3:
            case 27:
            case 28:
            case 33:
                intent.putExtra(Strings.decode("", ""), Strings.decode("", ""));
                intent.putExtra(Strings.decode("", ""), 9);
                intent.putExtra(Strings.decode("", ""), i);
                break;
            case 5:
                intent.putExtra(Strings.decode("", ""), Strings.decode("", ""));
                intent.putExtra(Strings.decode("", ""), 15);
                break;
            case 6:
                intent.putExtra(Strings.decode("", ""), Strings.decode("", ""));
                intent.putExtra(Strings.decode("", ""), 13);
                break;
            case 7:
                intent.putExtra(Strings.decode("", ""), Strings.decode("", ""));
                intent.putExtra(Strings.decode("", ""), 25);
                break;
            case 8:
                intent.putExtra(Strings.decode("", ""), Strings.decode("", ""));
                intent.putExtra(Strings.decode("", ""), 26);
                break;
            case 9:
                intent.putExtra(Strings.decode("", ""), Strings.decode("", ""));
                intent.putExtra(Strings.decode("", ""), 2);
                break;
            case 10:
                intent.putExtra(Strings.decode("", ""), Strings.decode("", ""));
                intent.putExtra(Strings.decode("", ""), 24);
                break;
            case 11:
                intent.putExtra(Strings.decode("", ""), Strings.decode("", ""));
                intent.putExtra(Strings.decode("", ""), 14);
                break;
            case 12:
                intent.putExtra(Strings.decode("", ""), Strings.decode("", ""));
                intent.putExtra(Strings.decode("", ""), 12);
                break;
            case 13:
                intent.putExtra(Strings.decode("", ""), Strings.decode("", ""));
                intent.putExtra(Strings.decode("", ""), 3);
                break;
            case 14:
                intent.putExtra(Strings.decode("", ""), Strings.decode("", ""));
                intent.putExtra(Strings.decode("", ""), 6);
                break;
            case 17:
                intent.putExtra(Strings.decode("", ""), Strings.decode("", ""));
                intent.putExtra(Strings.decode("", ""), 28);
                break;
            case 18:
                intent.putExtra(Strings.decode("", ""), Strings.decode("", ""));
                intent.putExtra(Strings.decode("", ""), 26);
                intent.putExtra(Strings.decode("", ""), 3);
                break;
            case 19:
                intent.putExtra(Strings.decode("", ""), Strings.decode("", ""));
                intent.putExtra(Strings.decode("", ""), 31);
                break;
            case 20:
                intent.putExtra(Strings.decode("", ""), Strings.decode("", ""));
                intent.putExtra(Strings.decode("", ""), 29);
                break;
            case 21:
                intent.putExtra(Strings.decode("", ""), Strings.decode("", ""));
                intent.putExtra(Strings.decode("", ""), 30);
                break;
            case 22:
                intent.putExtra(Strings.decode("", ""), Strings.decode("", ""));
                intent.putExtra(Strings.decode("", ""), 32);
                break;
            case 23:
                intent.putExtra(Strings.decode("", ""), Strings.decode("", ""));
                intent.putExtra(Strings.decode("", ""), 33);
                break;
            case 24:
                intent.putExtra(Strings.decode("", ""), Strings.decode("", ""));
                intent.putExtra(Strings.decode("", ""), 2);
                ArrayList a = CategoryRegistry.getCategories();
                AdItem found = null;
                int size = a.size();
                search:
                for (int i2 = 0; i2 < size; i2++) {
                    ArrayList arrayList = ((Category) a.get(i2)).items;
                    int size2 = arrayList.size();
                    for (int i3 = 0; i3 < size2; i3++) {
                        AdItem adItem = (AdItem) arrayList.get(i3);
                        if (adItem.id == i) {
                            found = adItem;
                            break search;
                        }
                    }
                }
                if (found != null) {
                    intent.putExtra(Strings.decode("", ""), found.label);
                }
                break;
            case 25:
                intent.putExtra(Strings.decode("", ""), Strings.decode("", ""));
                intent.putExtra(Strings.decode("", ""), 0);
                break;
            case 26:
                intent.putExtra(Strings.decode("", ""), Strings.decode("", ""));
                intent.putExtra(Strings.decode("", ""), 34);
                break;
            case 29:
                intent.putExtra(Strings.decode("", ""), Strings.decode("", ""));
                intent.putExtra(Strings.decode("", ""), 35);
                break;
            case 30:
                intent.putExtra(Strings.decode("", ""), Strings.decode("", ""));
                intent.putExtra(Strings.decode("", ""), 39);
                break;
            case 31:
                intent.putExtra(Strings.decode("", ""), Strings.decode("", ""));
                intent.putExtra(Strings.decode("", ""), 40);
                break;
            case 32:
                intent.putExtra(Strings.decode("", ""), Strings.decode("", ""));
                intent.putExtra(Strings.decode("", ""), 36);
                break;
            case 34:
                intent.putExtra(Strings.decode("", ""), Strings.decode("", ""));
                intent.putExtra(Strings.decode("", ""), 41);
                break;
            default:
                break;
        }
        String stringExtra = intent.getStringExtra(Strings.decode("", ""));
        if (stringExtra != null && stringExtra.length() != 0 && str != null && str.length() != 0) {
            intent.putExtra(Strings.decode("", ""), str);
        }
    }

    public static void saveAppLocales(Context context, String str) {
        Object obj = LOCK;
        synchronized (obj) {
            if (!str.equals("")) {
                FileOutputStream openFileOutput;
                try {
                    openFileOutput = context.openFileOutput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file", 0);
                } catch (FileNotFoundException unused) {
                    Log.w("AppLocalesStorageHelper", "Storing App Locales : FileNotFoundException: Cannot open file androidx.appcompat.app.AppCompatDelegate.application_locales_record_file for writing ");
                    return;
                }
                XmlSerializer newSerializer = Xml.newSerializer();
                try {
                    newSerializer.setOutput(openFileOutput, null);
                    newSerializer.startDocument("UTF-8", Boolean.TRUE);
                    newSerializer.startTag(null, "locales");
                    newSerializer.attribute(null, "application_locales", str);
                    newSerializer.endTag(null, "locales");
                    newSerializer.endDocument();
                } catch (Exception e) {
                    Log.w("AppLocalesStorageHelper", "Storing App Locales : Failed to persist app-locales in storage ", e);
                } finally {
                    if (openFileOutput != null) {
                        try {
                            openFileOutput.close();
                        } catch (IOException unused2) {
                        }
                    }
                }
            } else {
                context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            }
        }
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (okio ZipFiles central directory and extra fields)
    /*
    public static final y61 readCentralDirectoryHeader(jz0 zipReader) throws IOException {
        int readIntLe = zipReader.o();
        if (readIntLe == 33639248) {
            zipReader.skip(4L);
            short readShortLe = zipReader.s();
            int i = readShortLe & 65535;
            if ((readShortLe & 1) == 0) {
                int readShortLe2 = zipReader.s() & 65535;
                short readShortLe3 = zipReader.s();
                int i2 = readShortLe3 & 65535;
                short readShortLe4 = zipReader.s();
                int i3 = readShortLe4 & 65535;
                Long l = null;
                if (i2 != -1) {
                    Calendar gregorianCalendar = new GregorianCalendar();
                    gregorianCalendar.set(14, 0);
                    gregorianCalendar.set(((i3 >> 9) & 127) + 1980, ((i3 >> 5) & 15) - 1, i3 & 31, (i2 >> 11) & 31, (i2 >> 5) & 63, (readShortLe3 & 31) << 1);
                    l = gregorianCalendar.getTime().getTime();
                }
                zipReader.o();
                Jz0 unsignedLongRef = new Jz0();
                unsignedLongRef.a = zipReader.o() & 4294967295L;
                Jz0 unsignedLongRef2 = new Jz0();
                unsignedLongRef2.a = zipReader.o() & 4294967295L;
                int readShortLe5 = zipReader.s() & 65535;
                int readShortLe6 = zipReader.s() & 65535;
                int readShortLe7 = zipReader.s() & 65535;
                zipReader.skip(8L);
                Jz0 unsignedLongRef3 = new Jz0();
                unsignedLongRef3.a = zipReader.o() & 4294967295L;
                String readString = zipReader.t(readShortLe5);
                if (!hP0.X(readString, '\0')) {
                    long j = unsignedLongRef2.a == 4294967295L ? 8L : 0L;
                    if (unsignedLongRef.a == 4294967295L) {
                        j += 8;
                    }
                    if (unsignedLongRef3.a == 4294967295L) {
                        j += 8;
                    }
                    Gz0 toggleHolder = new Gz0();
                    readExtraFields(zipReader, readShortLe6, new A61(toggleHolder, j, unsignedLongRef2, zipReader, unsignedLongRef, unsignedLongRef3));
                    if (j <= 0 || toggleHolder.a) {
                        String readString2 = zipReader.t(readShortLe7);
                        String str = at0.b;
                        boolean O = pP0.O(readString, "/", false);
                        at0 resolve = dC.v("/", false).e(readString);
                        return new y61(resolve, O, readString2, unsignedLongRef.a, unsignedLongRef2.a, readShortLe2, l, unsignedLongRef3.a);
                    }
                    throw new IOException("bad zip: zip64 extra required but absent");
                }
                throw new IOException("bad zip: filename contains 0x00");
            }
            throw new IOException("unsupported zip: general purpose bit flag=".concat(toHexString(i)));
        }
        throw new IOException("bad zip: expected " + toHexString(33639248) + " but was " + toHexString(readIntLe));
    }

    public static final void readExtraFields(jz0 zipReader, int i, Function2 function2) throws IOException {
        long j = i;
        while (j != 0) {
            if (j >= 4) {
                short readShortLe = zipReader.s();
                int i2 = readShortLe & 65535;
                long readShortLe2 = zipReader.s() & 65535L;
                long j2 = j - 4;
                if (j2 >= readShortLe2) {
                    zipReader.w(readShortLe2);
                    Nh source = zipReader.b_3;
                    long j3 = source.b_3;
                    function2.invoke(i2, readShortLe2);
                    long j4 = (source.b_3 + readShortLe2) - j3;
                    if (j4 >= 0) {
                        if (j4 > 0) {
                            source.skip(j4);
                        }
                        j = j2 - readShortLe2;
                    } else {
                        throw new IOException(MethodValidator.appendNumber(i2, "unsupported zip: too many bytes processed for "));
                    }
                } else {
                    throw new IOException("bad zip: truncated value in extra field");
                }
            } else {
                throw new IOException("bad zip: truncated header in extra field");
            }
        }
    }
    */

    public static String loadAppLocales(Context context) {
        String str;
        synchronized (LOCK) {
            str = "";
            FileInputStream openFileInput;
            try {
                openFileInput = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            } catch (FileNotFoundException unused) {
                return "";
            }
            try {
                XmlPullParser newPullParser = Xml.newPullParser();
                newPullParser.setInput(openFileInput, "UTF-8");
                int depth = newPullParser.getDepth();
                while (true) {
                    int next = newPullParser.next();
                    if (next == 1 || (next == 3 && newPullParser.getDepth() <= depth)) {
                        break;
                    }
                    if (next == 3 || next == 4 || !newPullParser.getName().equals("locales")) {
                        continue;
                    }
                    str = newPullParser.getAttributeValue(null, "application_locales");
                    break;
                }
            } catch (XmlPullParserException | IOException unused2) {
                Log.w("AppLocalesStorageHelper", "Reading app Locales : Unable to parse through file :androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            } finally {
                if (openFileInput != null) {
                    try {
                        openFileInput.close();
                    } catch (IOException unused3) {
                    }
                }
            }
            if (str.isEmpty()) {
                context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            }
        }
        return str;
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (okio ZipFiles local header)
    /*
    public static final AP readLocalFileHeader(jz0 zipReader, AP zipExtra) {
        try {
            Kz0 nullableLongRef = new Kz0();
            nullableLongRef.a = zipExtra != null ? (Long) zipExtra.f : null;
            Kz0 nullableLongRef2 = new Kz0();
            Kz0 nullableLongRef3 = new Kz0();
            int readIntLe = zipReader.o();
            if (readIntLe == 67324752) {
                zipReader.skip(2L);
                short readShortLe = zipReader.s();
                int i = readShortLe & 65535;
                if ((readShortLe & 1) != 0) {
                    throw new IOException("unsupported zip: general purpose bit flag=".concat(toHexString(i)));
                }
                zipReader.skip(18L);
                long readShortLe2 = zipReader.s() & 65535L;
                int readShortLe3 = zipReader.s() & 65535;
                zipReader.skip(readShortLe2);
                if (zipExtra == null) {
                    zipReader.skip(readShortLe3);
                    return null;
                }
                readExtraFields(zipReader, readShortLe3, new B61(zipReader, nullableLongRef, nullableLongRef2, nullableLongRef3));
                return new AP(zipExtra.b, zipExtra.c, (Long) zipExtra.d, (Long) nullableLongRef3.a, (Long) nullableLongRef.a, (Long) nullableLongRef2.a);
            }
            throw new IOException("bad zip: expected " + toHexString(67324752) + " but was " + toHexString(readIntLe));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    */

    public static float rectArea(RectF rectF) {
        if (rectF == null) {
            return 0.0F;
        }
        float height = rectF.height();
        return rectF.width() * height;
    }

    public static boolean isContentUri(String str) {
        return str != null && str.startsWith("content://");
    }

    public static boolean isFileUri(String str) {
        return (str == null || str.isEmpty() || isContentUri(str) || !str.startsWith("file://")) ? false : true;
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (okio ZipFiles entry tree)
    /*
    public static final LinkedHashMap buildFileTree(ArrayList arrayList) {
        String str = at0.b;
        Ns0[] pairs = new Ns0[1];
        at0 root = dC.v("/", false);
        pairs[0] = new Ns0(root, new y61(root));
        LinkedHashMap mapOf = zi0.U(pairs);
        Iterator it = xn.W0(arrayList, new Pl(17)).iterator();
        while (it.hasNext()) {
            y61 entry = (y61) it.next();
            if (((y61) mapOf.put(entry.a, entry)) == null) {
                while (true) {
                    at0 path = entry.a;
                    at0 parent = path.c();
                    if (parent != null) {
                        y61 parentEntry = (y61) mapOf.get(parent);
                        if (parentEntry != null) {
                            parentEntry.f.add(path);
                            break;
                        }
                        y61 newParentEntry = new y61(parent);
                        mapOf.put(parent, newParentEntry);
                        newParentEntry.f.add(path);
                        entry = newParentEntry;
                    } else {
                        break;
                    }
                }
            }
        }
        return mapOf;
    }
    */

    public static Object createProxy(Class cls, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return cls.cast(Proxy.newProxyInstance(UriUtils.class.getClassLoader(), new Class[]{cls}, handler));
    }

    public static float[] averagePoints(float[]... fArr) {
        float f = 0.0f;
        float f2 = 0.0f;
        for (float[] fArr2 : fArr) {
            f2 += fArr2[0];
            f += fArr2[1];
        }
        return new float[]{f2 / fArr.length, f / fArr.length};
    }

    public static float[] colorToFloatArray(int i) {
        return new float[]{Color.red(i) / 255.0f, Color.green(i) / 255.0f, Color.blue(i) / 255.0f, Color.alpha(i) / 255.0f};
    }

    public static Uri normalizeGooglePhotosUri(Uri uri) {
        if (uri.toString().startsWith("content://com.google.android.apps.photos.contentprovider")) {
            String uri2 = uri.toString();
            if (!uri2.startsWith("content://com.google.android.apps.photos.contentprovider") || Uri.decode(uri2).lastIndexOf("/content://media") >= 0) {
                return Uri.parse(stripProcessingSuffix(uri.toString()));
            }
            return null;
        }
        return uri;
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Firebase LibraryVersionComponent.create)
    /*
    public static yo buildComponent(String str, String str2) {
        Lb libraryVersion = new Lb(str, str2);
        xo builder = yo.b(Lb.class);
        builder.b = 1;
        builder.g = new wo(libraryVersion);
        return builder.b();
    }
    */

    public static Object createHashTable(int i) {
        if (i < 2 || i > 1073741824 || Integer.highestOneBit(i) != i) {
            throw new IllegalArgumentException(MethodValidator.appendNumber(i, "must be power of 2 between 2^1 and 2^30: "));
        }
        if (i <= 256) {
            return new byte[i];
        }
        if (i <= 65536) {
            return new short[i];
        }
        return new int[i];
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Firebase CycleDetector and a coroutine call of a library)
    /*
    public static void detectCycles(ArrayList list) {
        int size = list.size();
        HashMap map = new HashMap<>(size);
        int size1 = list.size();
        int processed = 0;
        int i1 = 0;
        while (i1 < size1) {
            Object o = list.get(i1);
            i1++;
            yo component = (yo) o;
            Lv node = new Lv(component);
            for (ey0 qualified : (Set<ey0>) component.b) {
                boolean z = component.e == 0;
                Mv dependencyKey = new Mv(qualified, !z);
                if (!map.containsKey(dependencyKey)) {
                    map.put(dependencyKey, new HashSet<>());
                }
                Set set = (Set) map.get(dependencyKey);
                if (!set.isEmpty() && z) {
                    throw new IllegalArgumentException("Multiple components provide " + qualified + ".");
                }
                set.add(node);
            }
        }
        Iterator iterator = map.values().iterator();
        while (iterator.hasNext()) {
            for (Lv node : (Set<Lv>) iterator.next()) {
                for (KA dependency : (Set<KA>) node.a.c) {
                    if (dependency.c == 0) {
                        boolean z = dependency.b == 2;
                        Set set = (Set) map.get(new Mv(dependency.a, z));
                        if (set == null) {
                            continue;
                        }
                        for (Lv provider : (Set<Lv>) set) {
                            node.b.add(provider);
                            provider.c.add(node);
                        }
                    }
                }
            }
        }
        HashSet all = new HashSet<>();
        for (Set nodes : (Collection<Set>) map.values()) {
            all.addAll(nodes);
        }
        HashSet roots = new HashSet<>();
        for (Lv node : (HashSet<Lv>) all) {
            if (node.c.isEmpty()) {
                roots.add(node);
            }
        }
        while (!roots.isEmpty()) {
            Lv node = (Lv) roots.iterator().next();
            roots.remove(node);
            processed++;
            for (Lv dependent : (HashSet<Lv>) node.b) {
                dependent.c.remove(node);
                if (dependent.c.isEmpty()) {
                    roots.add(dependent);
                }
            }
        }
        if (processed == list.size()) {
            return;
        }
        ArrayList cyclic = new ArrayList<>();
        for (Lv node : (HashSet<Lv>) all) {
            if (!node.c.isEmpty() && !node.b.isEmpty()) {
                cyclic.add(node.a);
            }
        }
        throw new MA("Dependency cycle detected: " + Arrays.toString(cyclic.toArray()), 2);
    }

    public static final Object callSuspending(iv0 suspendFunction, String str, ContinuationImpl continuation) {
        Object result = suspendFunction.a(str, new n50(15), continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
    */

    public static Uri toUri(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return (str.startsWith("android.resource") || isContentUri(str) || isFileUri(str)) ? Uri.parse(str) : Uri.fromFile(new File(str));
    }

    public static String uriToPath(Uri uri) {
        if (uri == null) {
            return "";
        }
        if (uri.toString().startsWith("/") || uri.toString().startsWith("content://")) {
            return uri.toString();
        }
        return Uri.decode(uri.getEncodedPath());
    }

    public static String stringToPath(String str) {
        return TextUtils.isEmpty(str) ? "" : uriToPath(Uri.parse(str));
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Firebase LibraryVersionComponent.fromContext and okhttp Protocol.get)
    /*
    public static yo buildContextComponent(String str, Jd0 extractor) {
        xo builder = yo.b(Lb.class);
        builder.b = 1;
        builder.a(KA.c(Context.class));
        builder.g = new ne(19, str, extractor);
        return builder.b();
    }

    public static Mx0 parseProtocol(String str) throws IOException {
        if (str.equals("http/1.0")) {
            return Mx0.HTTP_1_0;
        }
        if (str.equals("http/1.1")) {
            return Mx0.HTTP_1_1;
        }
        if (str.equals("h2_prior_knowledge")) {
            return Mx0.H2_PRIOR_KNOWLEDGE;
        }
        if (str.equals("")) {
            return Mx0.HTTP_2;
        }
        if (str.equals("spdy/3.1")) {
            return Mx0.SPDY_3;
        }
        if (!str.equals("quic")) {
            throw new IOException("Unexpected protocol: ".concat(str));
        }
        return Mx0.QUIC;
    }
    */

    public static final String toHexString(int i) {
        kotlin.text.CharsKt.checkRadix(16);
        String str = Integer.toString(i, 16);
        Intrinsics.checkNotNullExpressionValue(str, "toString(this, checkRadix(radix))");
        return "".concat(str);
    }

    public static String stripProcessingSuffix(String str) {
        if (str.startsWith("content://com.google.android.apps.photos.contentprovider")) {
            String decode = Uri.decode(str);
            int lastIndexOf = decode.lastIndexOf("content://media");
            if (lastIndexOf < 0 || lastIndexOf > decode.length()) {
                lastIndexOf = decode.lastIndexOf("file:///");
            }
            if (lastIndexOf >= 0 && lastIndexOf < decode.length()) {
                String lastStrings = decode.substring(lastIndexOf);
                String[] strArr = {"/ACTUAL", "/NO_TRANSFORM", "/ORIGINAL", "/REQUIRE_ORIGINAL"};
                int i = -1;
                int i2 = 0;
                while (true) {
                    if (i2 >= 4) {
                        break;
                    }
                    int lastIndexOf2 = lastStrings.lastIndexOf(strArr[i2]);
                    if (lastIndexOf2 > 0 && lastIndexOf2 < lastStrings.length()) {
                        i = lastIndexOf2;
                        break;
                    }
                    i2++;
                }
                if (i != -1) {
                    str = lastStrings.substring(0, i);
                }
                return str;
            }
        }
        return str;
    }

    public static String queryDataColumn(Context context, Uri uri, String str, String[] strArr) {
        String str2 = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{"_data"}, str, strArr, null);
            if (cursor != null) {
                cursor.moveToFirst();
                str2 = cursor.getString(cursor.getColumnIndex("_data"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        return str2;
    }

    public static Object getParcelableCompat(Bundle bundle, String str, Class cls) {
        if (Build.VERSION.SDK_INT >= 34) {
            return bundle.getParcelable(str, cls);
        }
        Parcelable parcelable = bundle.getParcelable(str);
        if (cls.isInstance(parcelable)) {
            return parcelable;
        }
        return null;
    }

    public static String getRealPathFromUri(Context context, Uri uri) {
        String str = null;
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null) {
            return uri.getPath();
        }
        if ("file".equals(scheme)) {
            return uri.getPath();
        }
        if (!"content".equals(scheme)) {
            return null;
        }
        Cursor query;
        try {
            query = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
            if (query == null) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.error("PathUtils", "getRealPathFromURI occur exception", e);
            return null;
        }
        if (query.moveToFirst()) {
            int columnIndex = query.getColumnIndex("_data");
            if (columnIndex > -1) {
                str = query.getString(columnIndex);
            }
        }
        query.close();
        return str;
    }

    public static String getFileName(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return str.contains("/") ? str.substring(str.lastIndexOf("/") + 1) : str;
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kotlinx.coroutines SegmentOrClosed.segment)
    /*
    public static final IH0 toSegment(Object obj) {
        if (obj == g00.a) {
            throw new IllegalStateException("Does not contain segment");
        }
        return (IH0) obj;
    }
    */

    public static void gzipToFile(File file, InputStream inputStream) throws IOException {
        byte[] bArr = new byte[8192];
        GZIPOutputStream gZIPOutputStream = null;
        try {
            gZIPOutputStream = new GZIPOutputStream(new FileOutputStream(file));
            while (true) {
                int read = inputStream.read(bArr);
                if (read <= 0) {
                    break;
                }
                gZIPOutputStream.write(bArr, 0, read);
            }
            gZIPOutputStream.finish();
        } finally {
            if (gZIPOutputStream != null) {
                try {
                    gZIPOutputStream.close();
                } catch (java.io.IOException ignored) {
                }
            }
        }
    }

    public static String resolveFilePath(Context context, Uri uri) {
        String str = null;
        if (uri == null) {
            return null;
        }
        Uri parse = Uri.parse(stripProcessingSuffix(uri.toString()));
        if (isFileUri(parse.toString())) {
            return uriToPath(parse);
        }
        String uri2 = parse.toString();
        if (uri2.startsWith("content://com.google.android.apps.photos.contentprovider")
                && Uri.decode(uri2).lastIndexOf("/content://media") < 0) {
            return null;
        }
        String str2;
        if (DocumentsContract.isDocumentUri(context, parse)) {
            if ("com.android.providers.media.documents".equals(parse.getAuthority())) {
                String[] selectionArgs = {DocumentsContract.getDocumentId(parse).split(":")[1]};
                str2 = queryDataColumn(context, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "", selectionArgs);
            } else if ("com.android.providers.downloads.documents".equals(parse.getAuthority())) {
                try {
                    String documentId = DocumentsContract.getDocumentId(parse);
                    str2 = queryDataColumn(context, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(documentId)), null, null);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    str2 = null;
                }
            } else if ("com.android.externalstorage.documents".equals(parse.getAuthority())) {
                String[] split = DocumentsContract.getDocumentId(parse).split(":");
                String str3 = split[0];
                String str4 = split[1];
                if ("primary".equalsIgnoreCase(str3)) {
                    str2 = Environment.getExternalStorageDirectory() + "/" + str4;
                } else {
                    str2 = null;
                    File[] listFiles = new File("/storage").listFiles();
                    if (listFiles != null) {
                        for (int i = 0; i < listFiles.length; i++) {
                            if (new File(listFiles[i].getAbsolutePath(), str4).exists()) {
                                str2 = listFiles[i].getAbsolutePath() + "/" + str4;
                                break;
                            }
                        }
                    }
                }
            } else {
                try {
                    str2 = DocumentsContract.getDocumentId(parse);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    str2 = null;
                }
            }
        } else {
            try {
                Cursor query = context.getContentResolver().query(parse, new String[]{"_data"}, null, null, null);
                if (query != null) {
                    int columnIndex;
                    if (query.moveToFirst() && (columnIndex = query.getColumnIndex("_data")) >= 0
                            && columnIndex < query.getColumnCount()) {
                        str2 = query.getString(columnIndex);
                    } else {
                        str2 = null;
                    }
                    query.close();
                } else {
                    str2 = null;
                }
            } catch (Exception e3) {
                str2 = null;
            }
        }
        return PathUtils2.isValidPath(str2) ? str2 : str;
    }

    public static int findInHashTable(Object obj, Object obj2, int i, Object obj3, int[] iArr, Object[] objArr, Object[] objArr2) {
        int hashOf = hashOf(obj);
        int i2 = hashOf & i;
        int hashEntry = getHashEntry(i2, obj3);
        if (hashEntry == 0) {
            return -1;
        }
        int i3 = ~i;
        int i4 = hashOf & i3;
        int i5 = -1;
        while (true) {
            int i6 = hashEntry - 1;
            int i7 = iArr[i6];
            if ((i7 & i3) == i4 && ResultUtils.equal(obj, objArr[i6])
                    && (objArr2 == null || ResultUtils.equal(obj2, objArr2[i6]))) {
                int i9 = i7 & i;
                if (i5 == -1) {
                    setHashEntry(i2, i9, obj3);
                } else {
                    iArr[i5] = mergeBits(iArr[i5], i9, i);
                }
                return i6;
            }
            hashEntry = i7 & i;
            if (hashEntry == 0) {
                return -1;
            }
            i5 = i6;
        }
    }

    public static int mixHash(int i) {
        return (int) (Integer.rotateLeft((int) (i * -862048943L), 15) * 461845907L);
    }

    public static int hashOf(Object obj) {
        return mixHash(obj == null ? 0 : obj.hashCode());
    }

    public static int getHashEntry(int i, Object obj) {
        if (obj instanceof byte[]) {
            return ((byte[]) obj)[i] & 255;
        }
        if (obj instanceof short[]) {
            return ((short[]) obj)[i] & 65535;
        }
        return ((int[]) obj)[i];
    }

    public static void setHashEntry(int i, int i2, Object obj) {
        if (obj instanceof byte[]) {
            ((byte[]) obj)[i] = (byte) i2;
            return;
        }
        if (obj instanceof short[]) {
            ((short[]) obj)[i] = (short) i2;
        } else {
            ((int[]) obj)[i] = i2;
        }
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kotlinx.coroutines SegmentOrClosed.isClosed)
    /*
    public static final boolean isEmptyMarker(Object obj) {
        return obj == g00.a;
    }
    */

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (a library callback pair merged into this class; nothing extends UriUtils)
    /*
    public abstract void onFailure(Throwable throwable);

    public abstract void onResult(CallbackResult result);
    */

    // The callers' other names of getRealPathFromUri and toUri (SaveCoordinator, MultiSourceBody, ...).
    public static String getRealPathFromURI(Context context, Uri uri) {
        return getRealPathFromUri(context, uri);
    }

    public static Uri filePathToUri(String path) {
        return toUri(path);
    }

    public static String getPath(Uri uri) {
        return uriToPath(uri);
    }

    /** Rethrows the failure of a coroutine step's result (kotlin.Result), as the Kotlin coroutine code does. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}

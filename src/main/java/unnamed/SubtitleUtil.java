package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Build;
import android.util.Log;

// library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Firebase components import of wrapComponents)
/*
import com.google.firebase.components.ComponentRegistrar;
*/

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public class SubtitleUtil implements ByteCopier, MessageParser {
    public static final Configuration landmarkRule = new Configuration();
    public static final SubtitleUtil typeColor;
    public static final SubtitleUtil typeBool;
    public static final SubtitleUtil typeFloat;
    public static final SubtitleUtil typeInt;
    public static final SubtitleUtil typeString;
    public static final SubtitleUtil typeList;
    public static final SubtitleUtil typeMap;
    public static final SubtitleUtil typeSet;
    public static final SubtitleUtil typeArray;
    public static final SubtitleUtil typeBuffer;
    public static final SubtitleUtil typeRect;
    public static final SubtitleUtil typePoint;
    public static final SubtitleUtil typeSize;
    public static Float cachedScale;
    public final int type;

    static {
        SubtitleUtil bVar = new SubtitleUtil(2);
        typeColor = bVar;
        SubtitleUtil bVar2 = new SubtitleUtil(3);
        typeBool = bVar2;
        SubtitleUtil bVar3 = new SubtitleUtil(4);
        typeFloat = bVar3;
        SubtitleUtil bVar4 = new SubtitleUtil(5);
        typeInt = bVar4;
        SubtitleUtil bVar5 = new SubtitleUtil(6);
        typeString = bVar5;
        SubtitleUtil bVar6 = new SubtitleUtil(7);
        typeList = bVar6;
        SubtitleUtil bVar7 = new SubtitleUtil(8);
        typeMap = bVar7;
        SubtitleUtil bVar8 = new SubtitleUtil(9);
        typeSet = bVar8;
        SubtitleUtil bVar9 = new SubtitleUtil(10);
        typeArray = bVar9;
        SubtitleUtil bVar10 = new SubtitleUtil(11);
        typeBuffer = bVar10;
        SubtitleUtil bVar11 = new SubtitleUtil(12);
        typeRect = bVar11;
        SubtitleUtil bVar12 = new SubtitleUtil(13);
        typePoint = bVar12;
        SubtitleUtil bVar13 = new SubtitleUtil(14);
        typeSize = bVar13;
    }

    public SubtitleUtil(int type) {
        this.type = type;
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (ReLinker: native library lookup inside the APK)
    /*
    public static ApkEntry findNativeLibrary(Context context, String[] strArr, String str, DataHolder dataHolder) {
        String[] apkPaths = getApkPaths(context);
        int length = apkPaths.length;
        for (int i = 0; i < length; i++) {
            String str2 = apkPaths[i];
            ZipFile zipFile = null;
            int i2 = 0;
            // Up to five attempts to open the APK
            while (true) {
                int i3 = i2 + 1;
                if (i2 >= 5) {
                    break;
                }
                try {
                    zipFile = new ZipFile(new File(str2), 1);
                } catch (IOException unused) {
                }
                if (zipFile != null) {
                    break;
                }
                i2 = i3;
            }
            if (zipFile != null) {
                int i4 = 0;
                while (true) {
                    int i5 = i4 + 1;
                    if (i4 >= 5) {
                        break;
                    }
                    for (String str3 : strArr) {
                        StringBuilder append = new StringBuilder().append("lib");
                        char c = File.separatorChar;
                        String sb = append.append(c).append(str3).append(c).append(str).toString();
                        dataHolder.getClass();
                        DataHolder.log("Looking for %s in APK %s...", new Object[]{sb, str2});
                        ZipEntry entry = zipFile.getEntry(sb);
                        if (entry != null) {
                            ApkEntry apkEntry = new ApkEntry(2, false);
                            apkEntry.zipFile = zipFile;
                            apkEntry.zipEntry = entry;
                            return apkEntry;
                        }
                    }
                    i4 = i5;
                }
                try {
                    zipFile.close();
                } catch (IOException unused2) {
                }
            }
        }
        return null;
    }
    */

    public static String[] findLibrariesInApk(Context context, String str) {
        int i = 0;
        char c = File.separatorChar;
        String sb = "lib" + c + "" + c + "]*)" + c + str;
        Pattern compile = Pattern.compile(sb);
        HashSet hashSet = new HashSet();
        String[] apkPaths = getApkPaths(context);
        int length = apkPaths.length;
        while (i < length) {
            try {
                ZipFile zipFile = new ZipFile(new File(apkPaths[i]), 1);
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    Matcher matcher = compile.matcher(entries.nextElement().getName());
                    if (matcher.matches()) {
                        hashSet.add(matcher.group(1));
                    }
                }
            } catch (IOException unused) {
            }
            i++;
        }
        return (String[]) hashSet.toArray(new String[hashSet.size()]);
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (a library's result-cache reset; ResultCache exists nowhere)
    /*
    public static void clearCache() {
        ResultCache instance = ResultCache.get();
        instance.cache = null;
        instance.lastResult = null;
        instance.pending = null;
        ResultCache.sharedInstance = null;
    }
    */

    public static PointF getPointFromLandmarks(int landmarkType, ArrayList landmarks2) {
        PointF pointF;
        if (landmarks2 != null) {
            switch (landmarkType) {
                case 4:
                    if (((Vector3) landmarks2.get(18)).z > 0.65f && ((Vector3) landmarks2.get(44)).z > 0.65f) {
                        return new PointF((((Vector3) landmarks2.get(18)).x + ((Vector3) landmarks2.get(44)).x) / 2.0f, (((Vector3) landmarks2.get(18)).y + ((Vector3) landmarks2.get(44)).y) / 2.0f);
                    }
                    return null;
                case 5:
                    if (((Vector3) landmarks2.get(20)).z > 0.65f && ((Vector3) landmarks2.get(42)).z > 0.65f) {
                        return new PointF((((Vector3) landmarks2.get(20)).x + ((Vector3) landmarks2.get(42)).x) / 2.0f, (((Vector3) landmarks2.get(20)).y + ((Vector3) landmarks2.get(42)).y) / 2.0f);
                    }
                    return null;
                default:
                    pointF = null;
                    break;
            }
        } else {
            pointF = null;
        }
        return pointF;
    }

    public static String[] getApkPaths(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String str = applicationInfo.sourceDir;
        String[] strArr = applicationInfo.splitSourceDirs;
        if (strArr == null || strArr.length == 0) {
            return new String[]{str};
        }
        String[] strArr2 = new String[strArr.length + 1];
        strArr2[0] = str;
        System.arraycopy(strArr, 0, strArr2, 1, strArr.length);
        return strArr2;
    }

    public static boolean isSupportedTarget(String str, boolean z) {
        Intrinsics.checkNotNullParameter(str, "target");
        if (!z) {
            return false;
        }
        Configuration rule = landmarkRule;
        switch (str.hashCode()) {
            case -631212505:
                return str.equals(Strings.decode("", "")) && rule.ruleD != 0.0f;
            case -631016848:
                return str.equals(Strings.decode("", "")) && rule.ruleF != 0.0f;
            case -630897483:
                return str.equals(Strings.decode("", "")) && rule.ruleC != 0.0f;
            case -630838033:
                return str.equals(Strings.decode("", "")) && rule.ruleE != 0.0f;
            case 1503665407:
                return str.equals(Strings.decode("", "")) && rule.ruleB != 0.0f;
            case 1927056112:
                return str.equals(Strings.decode("", "")) && rule.ruleA != 0.0f;
            default:
                return false;
        }
    }

    public static boolean allLandmarksVisible(List landmarks, int[] indices) {
        for (int index : indices) {
            if (((Vector3) landmarks.get(index)).z < 0.65f) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasFaceLandmarks(List list) {
        if (list != null) {
            boolean first = allLandmarksVisible(list, new int[]{2, 3, 4, 5, 6});
            boolean second = allLandmarksVisible(list, new int[]{6, 7, 8});
            boolean third = allLandmarksVisible(list, new int[]{54, 55, 56, 57});
            boolean fourth = allLandmarksVisible(list, new int[]{57, 58, 59, 60});
            return first || second || third || fourth;
        }
        return false;
    }

    public static boolean hasHandLandmarks(List list) {
        if (list != null) {
            boolean first = allLandmarksVisible(list, new int[]{18, 19, 20, 21});
            boolean second = allLandmarksVisible(list, new int[]{41, 42, 43, 44});
            return first || second;
        }
        return false;
    }

    public static boolean hasPoseLandmarks(List list) {
        if (list != null) {
            boolean first = allLandmarksVisible(list, new int[]{19, 20, 21, 22, 29, 30, 31});
            boolean second = allLandmarksVisible(list, new int[]{31, 32, 33, 40, 41, 42, 43});
            boolean third = allLandmarksVisible(list, new int[]{22, 23, 24, 27, 28, 29});
            boolean fourth = allLandmarksVisible(list, new int[]{33, 34, 35, 38, 39, 40});
            return first || second || third || fourth;
        }
        return false;
    }

    public static boolean hasArmLandmarks(List list) {
        if (list != null) {
            boolean first = allLandmarksVisible(list, new int[]{16, 17, 18, 19});
            boolean second = allLandmarksVisible(list, new int[]{43, 44, 45, 46});
            return first || second;
        }
        return false;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Material CalendarItemStyle.create; material is served)
    /*
    public static SubtitleUtil fromStyle(Context context, int styleResId) {
        TransitionUtils.requireArgument("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0);
        TypedArray styledAttributes = context.obtainStyledAttributes(styleResId, StyleAttrs.ATTRS);
        int dimensionPixelOffset = styledAttributes.getDimensionPixelOffset(0, 0);
        int dimensionPixelOffset2 = styledAttributes.getDimensionPixelOffset(2, 0);
        int dimensionPixelOffset3 = styledAttributes.getDimensionPixelOffset(1, 0);
        int dimensionPixelOffset4 = styledAttributes.getDimensionPixelOffset(3, 0);
        Rect rect = new Rect(dimensionPixelOffset, dimensionPixelOffset2, dimensionPixelOffset3, dimensionPixelOffset4);
        DescriptorFactory.apply(context, styledAttributes, 4);
        DescriptorFactory.apply(context, styledAttributes, 9);
        DescriptorFactory.apply(context, styledAttributes, 7);
        styledAttributes.getDimensionPixelSize(8, 0);
        int resourceId = styledAttributes.getResourceId(5, 0);
        StyleParser.create(context, resourceId, styledAttributes.getResourceId(6, 0), new PopupItem(0)).build();
        styledAttributes.recycle();
        SubtitleUtil b = new SubtitleUtil(22);
        TransitionUtils.checkNonNegative(rect.left);
        TransitionUtils.checkNonNegative(rect.top);
        TransitionUtils.checkNonNegative(rect.right);
        TransitionUtils.checkNonNegative(rect.bottom);
        return b;
    }
    */

    public static Pair buildMenuItems(Context context, ArrayList landmarks, boolean z) {
        Intrinsics.checkNotNullParameter(context, "context");
        boolean hasFace = false;
        if (landmarks != null) {
            boolean first = allLandmarksVisible(landmarks, new int[]{1});
            boolean second = allLandmarksVisible(landmarks, new int[]{61});
            hasFace = first || second;
        }
        boolean faceFound = hasFaceLandmarks(landmarks);
        boolean armsFound = hasArmLandmarks(landmarks);
        boolean handsFound = hasHandLandmarks(landmarks);
        boolean poseFound = hasPoseLandmarks(landmarks);
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        String string = context.getResources().getString(R.string.j2);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String decode = Strings.decode("", "");
        ShapeItem menuEntry = new ShapeItem(string, decode, R.drawable.k_, 12, 100, -100, z, true, 0);
        if (z) {
            arrayList.add(menuEntry);
        } else {
            arrayList2.add(menuEntry);
        }
        String string2 = context.getResources().getString(R.string.d4);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        String decode2 = Strings.decode("", "");
        ShapeItem menuEntry2 = new ShapeItem(string2, decode2, R.drawable.wb, 12, 100, 0, hasFace, false, 0);
        if (hasFace) {
            arrayList.add(menuEntry2);
        } else {
            arrayList2.add(menuEntry2);
        }
        String string3 = context.getResources().getString(R.string.cx);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        String decode3 = Strings.decode("", "");
        ShapeItem menuEntry3 = new ShapeItem(string3, decode3, R.drawable.w6, 12, 50, -50, faceFound, true, 0);
        if (faceFound) {
            arrayList.add(menuEntry3);
        } else {
            arrayList2.add(menuEntry3);
        }
        String string4 = context.getResources().getString(R.string.d7);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        String decode4 = Strings.decode("", "");
        ShapeItem menuEntry4 = new ShapeItem(string4, decode4, R.drawable.wd, 12, 50, -50, armsFound, true, 0);
        if (armsFound) {
            arrayList.add(menuEntry4);
        } else {
            arrayList2.add(menuEntry4);
        }
        String string5 = context.getResources().getString(R.string.d1);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
        String decode5 = Strings.decode("", "");
        ShapeItem menuEntry5 = new ShapeItem(string5, decode5, R.drawable.w_, 12, 50, -50, handsFound, true, 0);
        if (handsFound) {
            arrayList.add(menuEntry5);
        } else {
            arrayList2.add(menuEntry5);
        }
        String string6 = context.getResources().getString(R.string.d2);
        Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
        String decode6 = Strings.decode("", "");
        ShapeItem menuEntry6 = new ShapeItem(string6, decode6, R.drawable.wa, 12, 50, -50, poseFound, true, 0);
        if (poseFound) {
            arrayList.add(menuEntry6);
        } else {
            arrayList2.add(menuEntry6);
        }
        arrayList.addAll(arrayList2);
        boolean noneFound = false;
        if ((!armsFound) && (!handsFound) && (!faceFound) && (!poseFound)) {
            noneFound = true;
        }
        String string7 = context.getResources().getString(R.string.d5);
        Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
        String decode7 = Strings.decode("", "");
        arrayList.add(0, new ShapeItem(string7, decode7, R.drawable.nt, 12, 0, 0, !noneFound, false, 0));
        return new Pair(arrayList, Boolean.valueOf(z || hasFace || faceFound || armsFound || handsFound || poseFound));
    }

    public Signature[] getSignatures(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(str, 64).signatures;
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Firebase ComponentRegistrar wrapping; a menu-host kind over Menu2, which exists nowhere)
    /*
    public List wrapComponents(ComponentRegistrar componentRegistrar) {
        ArrayList az = new ArrayList();
        for (Component componentInfo : (List<Component>) componentRegistrar.getComponents()) {
            String str = componentInfo.a;
            if (str != null) {
                TaggedCallback callback = new TaggedCallback(6, str, componentInfo);
                int i = componentInfo.e;
                Set providedInterfaces = componentInfo.g;
                Set requiredDependencies = componentInfo.b;
                Set optionalDependencies = componentInfo.c;
                int i2 = componentInfo.d;
                componentInfo = new Component(str, requiredDependencies, optionalDependencies, i2, i, callback, providedInterfaces);
            }
            az.add(componentInfo);
        }
        return az;
    }

    @Override
    public void setMenuState(Menu2 activity, boolean z) {
    }

    @Override
    public boolean canShow(Menu2 activity) {
        return false;
    }
    */

    @Override
    public byte[] copyFrom(byte[] data, int start, int end) {
        return Arrays.copyOfRange(data, start, end + start);
    }

    @Override
    public Class getValueClass() {
        return ByteBuffer.class;
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Firebase component factories: background/lifecycle executors)
    /*
    @Override
    public Object createComponent(DependencyContainer componentContainer) {
        switch (this.type) {
            case 5:
                Object obj2 = componentContainer.get(new ServiceKey(LifecycleDispatcher.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(obj2, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return DatabaseFactory.create((Executor) obj2);
            default:
                Object obj3 = componentContainer.get(new ServiceKey(BackgroundDispatcher.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(obj3, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return DatabaseFactory.create((Executor) obj3);
        }
    }
    */

    public void logVerbose(String str) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", str, null);
        }
    }

    public void logWarning(String str, Exception exc) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", str, exc);
        }
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (lottie empty KeyframesWrapper, media3 DefaultSubtitleParserFactory.create)
    /*
    @Override
    public boolean isOutOfRange(float value) {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public Keyframe getKeyframe() {
        throw new IllegalStateException("not implemented");
    }

    @Override
    public boolean isVisibleAt(float positionNormalized) {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public ByteDecoder createDecoder(Format format) {
        String str = format.n;
        if (str != null) {
            List list = format.q;
            switch (str) {
                case "application/ttml+xml":
                    return new TtmlDecoder();
                case "application/x-mp4-vtt":
                    return new Mp4VttDecoder(1);
                case "text/vtt":
                    return new WebVttDecoder();
                case "application/x-quicktime-tx3g":
                    return new Tx3gDecoder(list);
                case "text/x-ssa":
                    return new SsaDecoder(list);
                case "application/vobsub":
                    return new AppLifecycleObserver(list);
                case "application/pgs":
                    return new AppLifecycleObserver(9);
                case "application/dvbsubs":
                    return new RequestParams(list);
                case "application/x-subrip":
                    return new SubRipDecoder();
                default:
                    break;
            }
        }
        throw new IllegalArgumentException(ExceptionFactory.buildMessage("Unsupported MIME type: ", str));
    }

    @Override
    public float getScale() {
        return 1.0f;
    }
    */

    @Override
    public Object parseFrom(byte[] data) {
        return ByteBuffer.wrap(data);
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (lottie/media3: media3 subtitle parser support, a no-op subtitle transform)
    /*
    @Override
    public float getMinValue() {
        return 0.0f;
    }

    @Override
    public int getSupportLevel(Format format) {
        String str = format.n;
        if (str != null) {
            switch (str) {
                case "application/x-mp4-vtt":
                case "application/dvbsubs":
                case "application/x-quicktime-tx3g":
                case "application/vobsub":
                case "application/pgs":
                    return 2;
                case "text/vtt":
                case "application/ttml+xml":
                case "text/x-ssa":
                case "application/x-subrip":
                    return 1;
                default:
                    break;
            }
        }
        throw new IllegalArgumentException(ExceptionFactory.buildMessage("Unsupported MIME type: ", str));
    }

    @Override
    public boolean isSubtitleMime(Format format) {
        String mimeType = format.n;
        return Objects.equals(mimeType, "text/x-ssa") || Objects.equals(mimeType, "text/vtt") || Objects.equals(mimeType, "application/x-mp4-vtt") || Objects.equals(mimeType, "application/x-subrip") || Objects.equals(mimeType, "application/x-quicktime-tx3g") || Objects.equals(mimeType, "application/pgs") || Objects.equals(mimeType, "application/vobsub") || Objects.equals(mimeType, "application/dvbsubs") || Objects.equals(mimeType, "application/ttml+xml");
    }

    @Override
    public SubtitleInput transform(SubtitleInput group, Options render) {
        return group;
    }
    */

    public boolean isLoggable(int level) {
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (androidx.window WindowMetricsCalculator, lottie ColorParser/FloatParser/IntegerParser/PointFParser)
    /*
    @Override
    public WindowMetrics2 createWindowMetrics(Activity activity, ScaleProvider densityCompatHelper) {
        Intrinsics.checkNotNullParameter(densityCompatHelper, "densityCompatHelper");
        int i = Build.VERSION.SDK_INT;
        return new WindowMetrics2(new WindowMetricsBounds(((i >= 30 ? WindowBoundsProvider.INSTANCE : i >= 29 ? PlatformFileSystem.VARIANT_2 : i >= 28 ? AppHolder.instance : ResourceOptions.fallback).getRealScreenBounds(activity))), densityCompatHelper.computeScale(activity));
    }

    @Override
    public Object parseValue(JsonParser hb, float multiplyFactor) {
        int peek;
        boolean z;
        switch (this.type) {
            case 0:
            case 1:
            case 3:
            case 4:
            case 5:
            case 6:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
            default:
                peek = hb.peek();
                if (peek == 1) {
                    return JsonUtils.jsonToPoint(hb, multiplyFactor);
                } else if (peek != 3) {
                    if (peek == 7) {
                        PointF pointF = new PointF(((float) hb.nextDouble()) * multiplyFactor, ((float) hb.nextDouble()) * multiplyFactor);
                        while (hb.hasNext()) {
                            hb.skipValue();
                        }
                        return pointF;
                    }
                    throw new IllegalArgumentException("Cannot convert json to point. Next token is ".concat(ExceptionFactory.describeToken(peek)));
                } else {
                    return JsonUtils.jsonToPoint(hb, multiplyFactor);
                }
            case 2:
                peek = hb.peek();
                z = peek == 1;
                if (z) {
                    hb.beginArray();
                }
                double red = hb.nextDouble();
                double green = hb.nextDouble();
                double blue = hb.nextDouble();
                double alpha;
                if (hb.peek() == 7) {
                    alpha = hb.nextDouble();
                } else {
                    alpha = 1.0d;
                }
                if (z) {
                    hb.endArray();
                }
                // Components in the 0..1 range are scaled up to 0..255
                if (red <= 1.0d && green <= 1.0d && blue <= 1.0d) {
                    red *= 255.0d;
                    green *= 255.0d;
                    blue *= 255.0d;
                    if (alpha <= 1.0d) {
                        alpha *= 255.0d;
                    }
                }
                return Color.argb((int) alpha, (int) red, (int) green, (int) blue);
            case 7:
                return JsonUtils.valueFromObject(hb) * multiplyFactor;
            case 8:
                return Math.round(JsonUtils.valueFromObject(hb) * multiplyFactor);
        }
    }
    */

    public void logDebug(String str) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", str, null);
        }
    }
}

package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import androidx.work.impl.WorkDatabase;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlPullParser;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public abstract class CommonUtils3 {
    public static Method reflectedMethod;
    public static boolean reflectedMethodLoaded;
    public static int counter;
    public static final Object monitor = new Object();

    public static void checkNotNull(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }

    public static String computeMd5(File file) {
        MessageDigest messageDigest;
        try {
            if (file.isFile()) {
                byte[] buffer = new byte[1024];
                messageDigest = MessageDigest.getInstance("MD5");
                BufferedInputStream inputStream = new BufferedInputStream(new FileInputStream(file));
                while (true) {
                    int read = inputStream.read(buffer, 0, 1024);
                    if (read == -1) {
                        break;
                    }
                    messageDigest.update(buffer, 0, read);
                }
                if (!TextUtils.isEmpty(null)) {
                    throw null;
                }
                inputStream.close();
                byte[] digest = messageDigest.digest();
                if (digest != null && digest.length > 0) {
                    int length = digest.length;
                    char[] hexChars = new char[length * 2];
                    int index = 0;
                    for (byte b : digest) {
                        int next = index + 1;
                        hexChars[index] = "0123456789abcdef".toCharArray()[(b >>> 4) & 15];
                        index += 2;
                        hexChars[next] = "0123456789abcdef".toCharArray()[b & 15];
                    }
                    return new String(hexChars);
                }
            }
        } catch (Exception e) {
            // An unreadable file yields an empty hash.
        }
        return "";
    }

    public static void logAnalyticsEvent(Context context, String str, Bundle bundle) {
        FirebaseAnalytics.getInstance(context).logEvent(str, bundle);
        bundle.toString();
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (media3 MediaFormatUtil csd buffers)
    /*
    public static void setCodecSpecificData(MediaFormat mediaFormat, List list) {
        for (int index = 0; index < list.size(); index++) {
            mediaFormat.setByteBuffer(MethodValidator.appendInt(index, "csd-"), ByteBuffer.wrap((byte[]) list.get(index)));
        }
    }
    */

    public static Set singletonSet(Object obj) {
        Set set = Collections.singleton(obj);
        RuntimeChecks.checkExpressionNotNull(set, "singleton(...)");
        return set;
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kotlinx.serialization polymorphic error, Guava Lists.transform)
    /*
    public static final void throwPolymorphicSerialError(SerializedValue serializedValue, String str) {
        RuntimeChecks.checkParameterNotNull(serializedValue, "element");
        throw new JsonWriteException("Class with serial name " + str + " cannot be serialized polymorphically because it is represented as " + ClassReferences.of(serializedValue.getClass()).simpleName() + ". Make sure that its JsonTransformingSerializer returns JsonObject, so class discriminator can be added to it.");
    }

    public static AbstractList mappedList(List list, ListTransform transform) {
        return list != null ? new TransformingList(list, transform) : new FallbackTransformingList(list, transform);
    }
    */

    public static volatile SharedPreferences sharedPreferences;

    public static SharedPreferences getCommonPreferences(Context context) {
        if (sharedPreferences == null) {
            synchronized (CommonUtils3.class) {
                if (sharedPreferences == null) {
                    sharedPreferences = context.getSharedPreferences("keyboard.common", 0);
                }
            }
        }
        return sharedPreferences;
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (a library's default handle; DefaultHandle exists nowhere)
    /*
    public static DefaultHandle createDefault() {
        return new DefaultHandle(null);
    }
    */

    public static final LayoutCacheEntry lock = new LayoutCacheEntry();

    public static void trackTroasRevenue(Context context, Bundle bundle) {
        RuntimeChecks.checkParameterNotNull(context, "context");
        float revenue = (float) bundle.getDouble("value");
        float proTotal = RuntimeChecks.getPreferences(context).getFloat("taichiTroasCachePro", 0.0f) + revenue;
        Boolean cachedProEnabled = RuntimeChecks.proEnabled;
        boolean proEnabled;
        if (cachedProEnabled != null) {
            proEnabled = cachedProEnabled.booleanValue();
        } else {
            proEnabled = RuntimeChecks.getPreferences(context).getBoolean("taichi_pro_enable", false);
            RuntimeChecks.proEnabled = Boolean.valueOf(proEnabled);
        }
        if (proEnabled && ((double) proTotal) >= 0.01d) {
            if (RuntimeChecks.editor == null) {
                RuntimeChecks.editor = RuntimeChecks.getPreferences(context).edit();
            }
            SharedPreferences.Editor editor = RuntimeChecks.editor;
            RuntimeChecks.checkNotNull(editor);
            editor.putFloat("taichiTroasCachePro", 0.0f).apply();
            Bundle proBundle = new Bundle();
            proBundle.putDouble("value", (double) proTotal);
            proBundle.putString("currency", "USD");
            logAnalyticsEvent(context, "Total_Ads_Revenue_001_Pro", proBundle);
        } else {
            if (RuntimeChecks.editor == null) {
                RuntimeChecks.editor = RuntimeChecks.getPreferences(context).edit();
            }
            SharedPreferences.Editor editor = RuntimeChecks.editor;
            RuntimeChecks.checkNotNull(editor);
            editor.putFloat("taichiTroasCachePro", proTotal).apply();
        }
        float revenueAgain = (float) bundle.getDouble("value");
        float total = RuntimeChecks.getPreferences(context).getFloat("taichiTroasCache", 0.0f) + revenueAgain;
        if (((double) total) >= 0.01d) {
            Bundle totalBundle = new Bundle();
            totalBundle.putDouble("value", (double) total);
            totalBundle.putString("currency", "USD");
            logAnalyticsEvent(context, "Total_Ads_Revenue_001", totalBundle);
            if (RuntimeChecks.editor == null) {
                RuntimeChecks.editor = RuntimeChecks.getPreferences(context).edit();
            }
            SharedPreferences.Editor editor = RuntimeChecks.editor;
            RuntimeChecks.checkNotNull(editor);
            editor.putFloat("taichiTroasCache", 0.0f).apply();
            return;
        }
        if (RuntimeChecks.editor == null) {
            RuntimeChecks.editor = RuntimeChecks.getPreferences(context).edit();
        }
        SharedPreferences.Editor editor = RuntimeChecks.editor;
        RuntimeChecks.checkNotNull(editor);
        editor.putFloat("taichiTroasCache", total).apply();
    }

    public static final TextLayoutInfo splitLines(String str) {
        LayoutCacheEntry layoutCacheEntry = lock;
        if (str != null && str.equals((String) layoutCacheEntry.text)) {
            return new TextLayoutInfo((String[]) layoutCacheEntry.lines, layoutCacheEntry.lineCount, layoutCacheEntry.multiLine);
        }
        String[] lines;
        if (str != null && str.length() != 0) {
            if (!StringSearch.contains(str, "\n", false) && !StringSearch.contains(str, "\r", false)) {
                lines = new String[]{str};
            } else {
                Pattern pattern = Pattern.compile(Strings.decode("", ""));
                RuntimeChecks.checkExpressionNotNull(pattern, "compile(...)");
                Matcher matcher = pattern.matcher(str);
                Iterable parts;
                if (!matcher.find()) {
                    parts = kotlin.collections.CollectionsKt.listOf(str.toString());
                } else {
                    ArrayList pieces = new ArrayList(10);
                    int start = 0;
                    do {
                        pieces.add(str.subSequence(start, matcher.start()).toString());
                        start = matcher.end();
                    } while (matcher.find());
                    pieces.add(str.subSequence(start, str.length()).toString());
                    parts = pieces;
                }
                ArrayList nonBlank = new ArrayList();
                for (Object part : parts) {
                    if (!StringSearch.isBlank((String) part)) {
                        nonBlank.add(part);
                    }
                }
                ArrayList trimmed = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(nonBlank, 10));
                int size = nonBlank.size();
                for (int index = 0; index < size; index++) {
                    trimmed.add(StringSearch.trim((String) nonBlank.get(index)).toString());
                }
                if (trimmed.isEmpty()) {
                    lines = new String[1];
                    Pattern replacePattern = Pattern.compile(Strings.decode("", ""));
                    RuntimeChecks.checkExpressionNotNull(replacePattern, "compile(...)");
                    String replaced = replacePattern.matcher(str).replaceAll("");
                    RuntimeChecks.checkExpressionNotNull(replaced, "replaceAll(...)");
                    lines[0] = StringSearch.trim(replaced).toString();
                } else if (trimmed.size() == 1) {
                    lines = new String[]{(String) trimmed.get(0)};
                } else {
                    lines = (String[]) trimmed.toArray(new String[0]);
                }
            }
        } else {
            lines = new String[]{""};
        }
        int count = 0;
        for (String line : lines) {
            if (!StringSearch.isBlank(line)) {
                count++;
            }
        }
        boolean multiLine = count > 1;
        layoutCacheEntry.text = str;
        layoutCacheEntry.lines = lines;
        layoutCacheEntry.lineCount = count;
        layoutCacheEntry.multiLine = multiLine;
        return new TextLayoutInfo(lines, count, multiLine);
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (a library's counted source filter; CountedHolder exists nowhere)
    /*
    public static CountedHolder filterPositive(CountedHolder holder) {
        CountedSource source = holder.source;
        source.prepare();
        return source.count > 0 ? holder : CountedHolder.EMPTY;
    }
    */

    public static PointRect computeArcBounds(int radius, float arcLength, float stroke, boolean alignBottom) {
        float radiusF = radius;
        float diameter = radiusF * 2.0F;
        double divisor = 2.0F;
        // Sweep angle in degrees for an arc of the given length
        float angle = (float) (arcLength / (diameter * 3.141592653589793) / divisor * 360.0F);
        if (alignBottom) {
            float height;
            float width;
            if (angle < 90.0F) {
                double radiusD = radius;
                double angleD = angle;
                height = (float) ((1.0 - Math.cos(Math.toRadians(angleD))) * radiusD + stroke * 2.0F);
                width = (float) ((Math.sin(Math.toRadians(angleD)) * radiusD + stroke) * divisor);
            } else {
                height = (float) ((Math.cos(Math.toRadians(180.0F - angle)) + 1.0) * radius + stroke * 2.0F);
                width = (stroke + radiusF) * 2.0F;
            }
            float centerX = width / 2;
            RectF rectF = new RectF(centerX - radiusF, 0.0F, centerX + radiusF, diameter);
            rectF.offset(0.0F, height - diameter - stroke / 2.0F - stroke * 0.3F);
            return new PointRect(rectF, width, height);
        }
        float height;
        float width;
        if (angle < 90.0F) {
            double radiusD = radius;
            double angleD = angle;
            height = (float) ((1.0 - Math.cos(Math.toRadians(angleD))) * radiusD + stroke * 2.0F);
            width = (float) ((Math.sin(Math.toRadians(angleD)) * radiusD + stroke) * divisor);
        } else {
            height = (float) ((Math.cos(Math.toRadians(180.0F - angle)) + 1.0) * radius + stroke * 2.0F);
            width = (stroke + radiusF) * 2.0F;
        }
        if (width < 0.5F) {
            width = 1.0F;
        }
        float centerX = width / 2;
        RectF rectF2 = new RectF(centerX - radiusF, 0.0F, centerX + radiusF, diameter);
        rectF2.offset(0.0F, stroke);
        return new PointRect(rectF2, width, height);
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (WorkManager CancelWorkRunnable.cancel; work-runtime is served)
    /*
    public static final void cancelWork(WorkRuntime workRuntime, String str) {
        WorkDatabase workDatabase = workRuntime.workDatabase;
        RuntimeChecks.checkExpressionNotNull(workDatabase, "workManagerImpl.workDatabase");
        QueryHolder queryHolder = workDatabase.B();
        PatternHolder patternHolder = workDatabase.w();
        ArrayList pending = ListUtils2.arrayListOf(new String[]{str});
        while (!pending.isEmpty()) {
            String id = (String) ListOps.removeLast(pending);
            int state = queryHolder.getState(id);
            if (state != 3 && state != 4) {
                WorkDatabase2 workDatabase2 = queryHolder.database;
                workDatabase2.assertNotMainThread();
                ReusableStatement statement = queryHolder.cancelStatement;
                SqliteStatementWrapper statementWrapper = statement.acquire();
                statementWrapper.bindString(1, id);
                try {
                    workDatabase2.beginTransaction();
                    try {
                        statementWrapper.execute();
                        workDatabase2.setTransactionSuccessful();
                    } finally {
                        workDatabase2.endTransaction();
                    }
                } finally {
                    statement.release(statementWrapper);
                }
            }
            pending.addAll(patternHolder.getDependents(id));
        }
        TaskScheduler taskScheduler = workRuntime.processor;
        RuntimeChecks.checkExpressionNotNull(taskScheduler, "workManagerImpl.processor");
        WorkerHandle worker;
        synchronized (taskScheduler.lock) {
            Logger3.get().debug(TaskScheduler.TAG, "Processor cancelling " + str);
            taskScheduler.cancelledIds.add(str);
            worker = taskScheduler.removeWorker(str);
        }
        TaskScheduler.interrupt(str, worker, 1);
        for (WorkScheduler scheduler : (List<WorkScheduler>) workRuntime.schedulers) {
            scheduler.cancel(str);
        }
    }
    */

    public static final void showLimitMessage(Context context) {
        RuntimeChecks.checkParameterNotNull(context, "context");
        if (NetworkUtils.getPreferences(context).getBoolean(Strings.decode("", ""), false)) {
            FeedbackUtils.show(1, context.getString(R.string.bb));
        } else if (NetworkUtils.getPreferences(context).getBoolean(Strings.decode("", ""), false)) {
            FeedbackUtils.show(1, context.getString(R.string.b_));
        } else {
            FeedbackUtils.show(1, context.getString(R.string.ba));
        }
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kotlinx.serialization class discriminator, emoji2 DefaultEmojiCompatConfig)
    /*
    public static final String getDiscriminator(JsonCodec json, TypeDescriptor typeDescriptor) {
        RuntimeChecks.checkParameterNotNull(typeDescriptor, "<this>");
        RuntimeChecks.checkParameterNotNull(json, "json");
        for (Annotation annotation : (List<Annotation>) typeDescriptor.getAnnotations()) {
            if (annotation instanceof DiscriminatorAnnotation) {
                return ((DiscriminatorAnnotation) annotation).discriminator();
            }
        }
        return json.configuration.classDiscriminator;
    }

    public static EmojiFontConfig createEmojiConfig(Context context) {
        SubtitleUtil signatureSource;
        if (Build.VERSION.SDK_INT >= 28) {
            signatureSource = new SubtitleUtil28(27);
        } else {
            signatureSource = new SubtitleUtil(27);
        }
        PackageManager packageManager = context.getPackageManager();
        TransitionUtils.requireNonNull(packageManager, "Package manager required to locate emoji font provider");
        FontProviderRequest request = null;
        ProviderInfo providerInfo = null;
        Iterator<ResolveInfo> it = packageManager.queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0).iterator();
        while (it.hasNext()) {
            ProviderInfo candidate = it.next().providerInfo;
            if (candidate != null) {
                ApplicationInfo applicationInfo = candidate.applicationInfo;
                // Only a provider from a system app is trusted
                if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                    providerInfo = candidate;
                    break;
                }
            }
        }
        if (providerInfo != null) {
            try {
                String authority = providerInfo.authority;
                String packageName = providerInfo.packageName;
                Signature[] signatures = signatureSource.getSignatures(packageManager, packageName);
                ArrayList arrayList = new ArrayList();
                for (Signature signature : signatures) {
                    arrayList.add(signature.toByteArray());
                }
                request = new FontProviderRequest(authority, packageName, "emojicompat-emoji-font", Collections.singletonList(arrayList));
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
            }
        }
        if (request == null) {
            return null;
        }
        return new EmojiFontConfig(new EmojiFontLoader(context, request));
    }
    */

    public static int skipUntil(String str, int pos, int limit, boolean invert) {
        while (pos < limit) {
            char ch = str.charAt(pos);
            boolean matchesSet = ch < ' ' && ch != '\t' || ch >= '\u007f' || '0' <= ch && ch < ':'
                    || 'a' <= ch && ch < '{' || 'A' <= ch && ch < '[' || ch == ':';
            if (matchesSet == !invert) {
                return pos;
            }
            pos++;
        }
        return limit;
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kotlinx.coroutines ensureActive)
    /*
    public static final void throwIfCancelled(ExecutionContext executionContext) {
        CoroutineContextElement job = (CoroutineContextElement) executionContext.get(AppHolder.JOB_KEY);
        if (job != null && !job.isActive()) {
            throw job.cancellationException();
        }
    }
    */

    public static Activity findActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (a library's shared codec, androidx TypedArrayUtils.getNamedComplexColor; androidx.core is served)
    /*
    public static MessageCodec sharedInstance() {
        return (MessageCodec) CacheStore.lazyInstance.getValue();
    }

    public static DataHolder2 loadComplexColor(TypedArray typedArray, XmlPullParser xmlPullParser, Resources.Theme theme, String str, int index) {
        if (hasAttribute(xmlPullParser, str)) {
            TypedValue typedValue = new TypedValue();
            typedArray.getValue(index, typedValue);
            int type = typedValue.type;
            // Plain color literal types
            if (type >= 28 && type <= 31) {
                return new DataHolder2(null, null, typedValue.data);
            }
            Resources resources = typedArray.getResources();
            int resourceId = typedArray.getResourceId(index, 0);
            DataHolder2 parsed;
            try {
                parsed = DataHolder2.parseGradient(resources, resourceId, theme);
            } catch (Exception e) {
                Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e);
                parsed = null;
            }
            if (parsed != null) {
                return parsed;
            }
        }
        return new DataHolder2(null, null, 0);
    }
    */

    public static int getNamedInt(TypedArray typedArray, XmlPullParser xmlPullParser, String str, int index, int defaultValue) {
        return !hasAttribute(xmlPullParser, str) ? defaultValue : typedArray.getInt(index, defaultValue);
    }

    public static String getNamedString(TypedArray typedArray, XmlPullParser xmlPullParser, String str, int index) {
        if (hasAttribute(xmlPullParser, str)) {
            return typedArray.getString(index);
        }
        return null;
    }

    public static Uri getResourceUri(Context context, int resId) {
        Resources resources = context.getResources();
        try {
            return Uri.parse("android.resource://" + resources.getResourcePackageName(resId) + "/" + resources.getResourceTypeName(resId) + "/" + resources.getResourceEntryName(resId));
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }

    public static boolean hasAttribute(XmlPullParser xmlPullParser, String str) {
        return xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", str) != null;
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (kotlinx.coroutines JobSupport invokeOnCompletion)
    /*
    public static final Disposable attachHandler(CoroutineContextElement coroutineContextElement, boolean immediate, CompletionNode completionNode) {
        if (coroutineContextElement instanceof JobHolder) {
            return ((JobHolder) coroutineContextElement).attachNode(immediate, completionNode);
        }
        return coroutineContextElement.invokeOnCompletion(completionNode.onCancelling(), immediate, new InvalidationHandler(1, completionNode, CompletionNode.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, 1));
    }
    */

    public static void setOptionalInteger(MediaFormat mediaFormat, String str, int value) {
        if (value != -1) {
            mediaFormat.setInteger(str, value);
        }
    }

    public static ArrayList collectToList(Iterator it) {
        ArrayList arrayList = new ArrayList();
        it.getClass();
        while (it.hasNext()) {
            arrayList.add(it.next());
        }
        return arrayList;
    }

    public static TypedArray obtainAttributes(Resources resources, Resources.Theme theme, AttributeSet attributeSet, int[] attrs) {
        return theme == null ? resources.obtainAttributes(attributeSet, attrs) : theme.obtainStyledAttributes(attributeSet, attrs, 0, 0);
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (okhttp Cookie date parser, Guava AbstractFuture AtomicHelper)
    /*
    public static long parseTimestamp(int limit, String str) {
        int pos = skipUntil(str, 0, limit, false);
        Matcher matcher = DatePatterns.TIME_PATTERN.matcher(str);
        int year = -1;
        int hour = -1;
        int dayOfMonth = -1;
        int month = -1;
        int minute = -1;
        int second = -1;
        while (pos < limit) {
            int end = skipUntil(str, pos + 1, limit, true);
            matcher.region(pos, end);
            if (hour == -1 && matcher.usePattern(DatePatterns.TIME_PATTERN).matches()) {
                String hourGroup = matcher.group(1);
                RuntimeChecks.checkExpressionNotNull(hourGroup, "matcher.group(1)");
                hour = Integer.parseInt(hourGroup);
                String minuteGroup = matcher.group(2);
                RuntimeChecks.checkExpressionNotNull(minuteGroup, "matcher.group(2)");
                minute = Integer.parseInt(minuteGroup);
                String secondGroup = matcher.group(3);
                RuntimeChecks.checkExpressionNotNull(secondGroup, "matcher.group(3)");
                second = Integer.parseInt(secondGroup);
            } else if (dayOfMonth == -1 && matcher.usePattern(DatePatterns.DAY_OF_MONTH_PATTERN).matches()) {
                String dayGroup = matcher.group(1);
                RuntimeChecks.checkExpressionNotNull(dayGroup, "matcher.group(1)");
                dayOfMonth = Integer.parseInt(dayGroup);
            } else if (month == -1 && matcher.usePattern(DatePatterns.MONTH_PATTERN).matches()) {
                String monthGroup = matcher.group(1);
                RuntimeChecks.checkExpressionNotNull(monthGroup, "matcher.group(1)");
                Locale locale = Locale.US;
                String monthName = MethodValidator.lowerCase(locale, "US", monthGroup, locale, "this as java.lang.String).toLowerCase(locale)");
                String monthPattern = DatePatterns.MONTH_PATTERN.pattern();
                RuntimeChecks.checkExpressionNotNull(monthPattern, "MONTH_PATTERN.pattern()");
                // Each month name takes four characters in the pattern
                month = StringSearch.indexOf(monthPattern, monthName, 0, false, 6) / 4;
            } else if (year == -1 && matcher.usePattern(DatePatterns.YEAR_PATTERN).matches()) {
                String yearGroup = matcher.group(1);
                RuntimeChecks.checkExpressionNotNull(yearGroup, "matcher.group(1)");
                year = Integer.parseInt(yearGroup);
            }
            pos = skipUntil(str, end + 1, limit, false);
        }
        if (70 <= year && year < 100) {
            year += 1900;
        }
        if (year >= 0 && year < 70) {
            year += 2000;
        }
        if (year < 1601) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (month == -1) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (!(1 <= dayOfMonth && dayOfMonth < 32)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (!(hour >= 0 && hour < 24)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (!(minute >= 0 && minute < 60)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (!(second >= 0 && second < 60)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        Calendar calendar = new GregorianCalendar(HttpUtil.UTC);
        calendar.setLenient(false);
        calendar.set(1, year);
        calendar.set(2, month - 1);
        calendar.set(5, dayOfMonth);
        calendar.set(11, hour);
        calendar.set(12, minute);
        calendar.set(13, second);
        calendar.set(14, 0);
        return calendar.getTimeInMillis();
    }

    public abstract void handlePair(WaiterNode first, WaiterNode second);

    public abstract void handleThreadError(WaiterNode waiterNode, Thread thread);

    public abstract void handleList(ArrayList arrayList);

    public abstract boolean checkNodes(FutureState futureState, ListenerNode expected, ListenerNode update);

    public abstract boolean checkValues(FutureState futureState, Object expected, Object update);

    public abstract boolean checkPairs(FutureState futureState, WaiterNode expected, WaiterNode update);
    */
}

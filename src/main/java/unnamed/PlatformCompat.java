package unnamed;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.Window;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import okhttp3.internal.publicsuffix.PublicSuffixDatabase;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlatformCompat implements TrackableItem, NotchSupport, okhttp3.Callback {
    public static PlatformCompat instance;

    @Override
    public Object get() {
        return InstanceHolder.instance;
    }

    // kept as it was, not compiled: a no-op entry cache kind (CachedEntry); its interface EntryCache exists nowhere and nothing uses PlatformCompat as one
    /*
    @Override
    public CachedEntry get(String name) {
        return null;
    }
    */

    public static Bitmap loadScaledBitmap(Context context, String str, float maxW, float maxH) {
        Intrinsics.checkNotNullParameter(context, "context");
        BitmapFactory.Options opts = new BitmapFactory.Options();
        Bitmap decoded = BitmapUtils.decode(context, LocaleHelper.toUri(str), opts, 2);
        if (decoded == null || (decoded.getWidth() <= maxW && decoded.getHeight() <= maxH)) {
            return decoded;
        }
        if (decoded.getWidth() * maxH > decoded.getHeight() * maxW) {
            maxH = (decoded.getHeight() * maxW) / decoded.getWidth();
        } else {
            maxW = (decoded.getWidth() * maxH) / decoded.getHeight();
        }
        try {
            return BitmapUtils.scale(decoded, maxW / decoded.getWidth(), maxH / decoded.getHeight(), true);
        } catch (OutOfMemoryError e) {
            System.gc();
            float width = maxW / 2.0f;
            float height = maxH / 2.0f;
            if (!BitmapUtils.isValid(decoded)) {
                return decoded;
            }
            return BitmapUtils.scale(decoded, width / decoded.getWidth(), height / decoded.getHeight(), true);
        }
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (RxJava undeliverable-error consumer; UnhandledErrorException/CommonUtils2 copies missing)
    /*
    @Override
    public void accept(Object obj) {
        Throwable th = (Throwable) obj;
        CommonUtils2.reportError(new UnhandledErrorException(th != null ? th.getMessage() : null, th == null ? new NullPointerException() : th));
    }
    */

    // kept as it was, not compiled: kinds nothing constructs (a default SizeInfo, a no-op entry cache, a null BitmapFactory decoder); their interfaces exist nowhere
    /*
    @Override
    public SizeInfo getDefaultSize() {
        return new SizeInfo(0, 0, 7);
    }

    @Override
    public void put(String path, CachedEntry obj) {
    }

    @Override
    public void clear() {
    }

    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) {
        return null;
    }
    */

    /**
     * Decodes the image file at path, sampled down so it is not much larger than maxWidth x maxHeight (the compare
     * view's decode limit); null when the file can't be decoded.
     */
    public Bitmap decodeBitmap(android.content.Context context, String path, float maxWidth, float maxHeight) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= maxWidth && bounds.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        try {
            return BitmapFactory.decodeFile(path, options);
        } catch (OutOfMemoryError e) {
            return null;
        }
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Glide FileLoader ParcelFileDescriptor opener and a no-op pool)
    /*
    @Override
    public Object openFileDescriptor(File file) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file, 268435456);
    }

    @Override
    public void setExtra(int index, Serializable extra) {
    }

    @Override
    public void release(Object obj) {
    }

    @Override
    public int getVersion() {
        return 0;
    }

    @Override
    public Class getParcelType() {
        return ParcelFileDescriptor.class;
    }
    */

    @Override
    public boolean hasNotch(Activity activity) {
        try {
            Class systemProperties = Class.forName("android.os.SystemProperties");
            Method method = systemProperties.getMethod("getInt", new Class[]{String.class, Integer.TYPE});
            Object[] args = new Object[]{"ro.miui.notch", (int) 0};
            Object invoke = method.invoke(null, args);
            return ((Integer) invoke).intValue() == 1;
        } catch (Throwable th) {
            th.printStackTrace();
            return false;
        }
    }

    @Override
    public void applyNotchInsets(Activity activity, DataHolder holder) {
        int resourceId = activity.getResources().getIdentifier("notch_width", "dimen", "android");
        int width = resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
        int resourceId2 = activity.getResources().getIdentifier("notch_height", "dimen", "android");
        int height = resourceId2 > 0 ? activity.getResources().getDimensionPixelSize(resourceId2) : 0;
        holder.deliverResult(Collections.singletonList(PathUtils2.toNotchRect(activity, width, height)));
    }

    @Override
    public void allowNotchOverlap(Activity activity) {
        try {
            Method method = Window.class.getMethod("addExtraFlags", new Class[]{Integer.TYPE});
            Object[] args = new Object[]{1792};
            method.invoke(activity.getWindow(), args);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // kept as it was, not compiled: a startup-hook kind (StartupHook exists nowhere) that nothing constructs or calls
    /*
    @Override
    public void registerDefaults() {
        EventBus2.instance.channel(SelectionEvent.class).post(new SelectionEvent());
        LifecycleDelegate delegate = LifecycleDelegate.instance;
        LifecycleDelegate.current = null;
    }
    */

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (Firebase Crashlytics settings parser, Glide GifDrawableEncoder, Glide FileLoader close)
    /*
    @Override
    public SettingsData parseSettings(MediaPlatformHelper type, JSONObject must) throws JSONException {
        Logger3 reports;
        JSONObject json = must;
        json.optInt("settings_version", 0);
        int duration = json.optInt("cache_duration", 3600);
        double freq = json.optDouble("on_demand_upload_rate_per_minute", 10.0d);
        double base = json.optDouble("on_demand_backoff_base", 1.2d);
        int step = json.optInt("on_demand_backoff_step_duration_seconds", 60);
        if (must.has("session")) {
            JSONObject session = must.getJSONObject("session");
            int max_custom_exception_events = session.optInt("max_custom_exception_events", 8);
            reports = new Logger3(max_custom_exception_events, 5);
        } else {
            JSONObject json2 = new JSONObject();
            int max_custom_exception_events2 = json2.optInt("max_custom_exception_events", 8);
            reports = new Logger3(max_custom_exception_events2, 5);
        }
        JSONObject it = must.getJSONObject("features");
        boolean optBoolean = it.optBoolean("collect_reports", true);
        boolean optBoolean2 = it.optBoolean("collect_anrs", false);
        boolean optBoolean3 = it.optBoolean("collect_build_ids", false);
        FeatureFlags featureFlagData = new FeatureFlags(optBoolean, optBoolean2, optBoolean3);
        long expiresAtMillis = must.has("expires_at") ? must.optLong("expires_at") : (duration * 1000L) + System.currentTimeMillis();
        return new SettingsData(expiresAtMillis, reports, featureFlagData, freq, base, step);
    }

    @Override
    public boolean writeGifData(Object data, File file, Options options) {
        Object obj = ((ResourceHolder) data).get();
        GifDrawable gifDrawable = (GifDrawable) obj;
        try {
            ByteBuffer imageData = ((GifDataSource) gifDrawable.state.decoder).source.data.asReadOnlyBuffer();
            BufferFiles.write(imageData, file);
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            return false;
        }
    }

    @Override
    public int getEncodeType(Options options) {
        return 1;
    }

    @Override
    public void close2(Object obj) throws IOException {
        ((ParcelFileDescriptor) obj).close();
    }
    */

    @Override
    public void onFailure(okhttp3.Call call, IOException iOException) {
        Intrinsics.checkNotNullParameter(call, "call");
        String message = iOException.getMessage();
        FeedbackUtils.showMessage(Strings.decode("", "") + message);
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
        Intrinsics.checkNotNullParameter(call, "call");
        if (!response.isSuccessful()) {
            okhttp3.ResponseBody body = response.body();
            FeedbackUtils.showMessage(Strings.decode("", "") + (body != null ? body.string() : null));
        }
        okhttp3.ResponseBody responseBody = response.body();
        if (responseBody != null) {
            responseBody.close();
        }
    }

    public static final void checkOpaqueColor(int i) {
        if (i >>> 24 == 255) {
            return;
        }
        String message = "Divider color must be opaque. Got: " + Integer.toHexString(i);
        throw new IllegalArgumentException(message.toString());
    }

    public static final void checkWidthDp(int i) {
        if (i == -1 || i >= 0) {
            return;
        }
        String message = MethodValidator.concat(i, "widthDp must be greater than or equal to 0 or WIDTH_SYSTEM_DEFAULT. Got: ");
        throw new IllegalArgumentException(message.toString());
    }

    // library copy inlined by the shrinker; its internals are not reachable from the app: kept as it was, not compiled (okhttp PublicSuffixDatabase rule search, okio Path from File/String)
    /*
    // Binary search over the newline-separated rule list for the rule matching the given labels.
    public static final String binarySearchRule(byte[] allRules, byte[][] labels, int labelIndex) {
        int nodeOffset;
        int compareResult;
        byte[] marker = PublicSuffixDatabase.e;
        int length = allRules.length;
        int low = 0;
        while (low < length) {
            int high = (low + length) / 2;
            while (high > -1 && allRules[high] != 10) {
                high--;
            }
            int nodeOffset2 = high + 1;
            int valueOffset = 1;
            while (allRules[nodeOffset2 + valueOffset] != 10) {
                valueOffset++;
            }
            int valueLength = (nodeOffset2 + valueOffset) - nodeOffset2;
            int currentRuleIndex = labelIndex;
            boolean useDotChar = false;
            int ruleLabelIndex = 0;
            int domainLabelIndex = 0;
            while (true) {
                if (useDotChar) {
                    nodeOffset = 46;
                    useDotChar = false;
                } else {
                    byte[] ruleBytes2 = labels[currentRuleIndex];
                    byte currentRuleByte = ruleBytes2[ruleLabelIndex];
                    byte[] byteTable = ByteUtil.bytes;
                    nodeOffset = currentRuleByte & 255;
                }
                byte domainByte = allRules[nodeOffset2 + domainLabelIndex];
                byte[] byteTable2 = ByteUtil.bytes;
                compareResult = nodeOffset - (domainByte & 255);
                if (compareResult == 0) {
                    domainLabelIndex++;
                    ruleLabelIndex++;
                    if (domainLabelIndex == valueLength) {
                        break;
                    }
                    byte[] currentRuleMember = labels[currentRuleIndex];
                    int limit = currentRuleMember.length;
                    if (limit != ruleLabelIndex) {
                        continue;
                    } else if (currentRuleIndex == labels.length - 1) {
                        break;
                    } else {
                        currentRuleIndex++;
                        ruleLabelIndex = -1;
                        useDotChar = true;
                    }
                } else {
                    break;
                }
            }
            if (compareResult < 0) {
                high = nodeOffset2 - 1;
            } else if (compareResult > 0) {
                low = nodeOffset2 + valueLength + 1;
                continue;
            } else {
                int valueMemberCount = valueLength - domainLabelIndex;
                int ruleMemberCount = labels[currentRuleIndex].length - ruleLabelIndex;
                int ruleMembersSkippedCount = labels.length;
                for (int ruleMembersIndex = currentRuleIndex + 1; ruleMembersIndex < ruleMembersSkippedCount; ruleMembersIndex++) {
                    ruleMemberCount += labels[ruleMembersIndex].length;
                }
                if (ruleMemberCount >= valueMemberCount) {
                    if (ruleMemberCount <= valueMemberCount) {
                        Charset charset = StandardCharsets.UTF_8;
                        Intrinsics.checkNotNullExpressionValue(charset, "UTF_8");
                        return new String(allRules, nodeOffset2, valueLength, charset);
                    }
                    low = nodeOffset2 + valueLength + 1;
                    continue;
                } else {
                    high = nodeOffset2 - 1;
                }
            }
            length = high;
        }
        return null;
    }

    public static ClasspathPath fileToSource(File file) {
        String separator = ClasspathPath.separator;
        String absolutePath = file.toString();
        Intrinsics.checkNotNullExpressionValue(absolutePath, "toString(...)");
        return stringToSource(absolutePath, false);
    }

    public static ClasspathPath stringToSource(String str, boolean z) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        ByteSequence separatorBytes = PathSupport.separatorBytes;
        DataBuffer buffer = new DataBuffer();
        buffer.writeText(str);
        return PathSupport.toPath(buffer, z);
    }
    */
}

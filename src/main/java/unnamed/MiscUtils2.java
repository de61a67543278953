/*
 * Groups small static helpers: string and message building, hash mixing, names for numeric work
 * states, map and bundle filling, layout params, buffer views and resource closing. Each helper
 * does its work at once, and the class keeps no state of its own.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Parcel;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzea;
import com.google.android.gms.internal.measurement.zzbk;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.internal.play_billing.zzby;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class MiscUtils2 {
    public static int computeSerializedSize(int value, int first, int second) {
        // Returns the sum of zzby.zzw(value) and the two given sizes.
        return zzby.zzw(value) + first + second;
    }

    public static void logFormatted(String prefix, String message, String tag) {
        com.mbridge.msdk.foundation.tools.p0.a(tag, new StringBuilder(prefix).append(message).toString());
    }

    public static void logInt(int value, String prefix, String tag) {
        zzea.zzf(tag, new StringBuilder(prefix).append(value).toString());
    }

    public static void logMessage(String suffix, String prefix, String tag) {
        // String.valueOf turns a null suffix into the text "null" instead of failing in concat.
        zzea.zzf(tag, prefix.concat(String.valueOf(suffix)));
    }

    /**
     * Maps codes 1 to 6 to work-state names; any other value, including 0, gives the four-letter
     * text "null" rather than a null reference.
     */
    public static String stateName(int state) {
        if (state == 1) {
            return "ENQUEUED";
        }
        if (state == 2) {
            return "RUNNING";
        }
        if (state == 3) {
            return "SUCCEEDED";
        }
        if (state == 4) {
            return "FAILED";
        }
        if (state == 5) {
            return "BLOCKED";
        }
        if (state != 6) {
            return "null";
        }
        return "CANCELLED";
    }

    public static final boolean isTerminalState(int state) {
        // Only codes 3, 4 and 6 count, which stateName names SUCCEEDED, FAILED and CANCELLED.
        return state == 3 || state == 4 || state == 6;
    }

    public static float computeFloatOffset(float value, float factor, float base, float scale) {
        // Example: value 2, factor 3, base 10 and scale 0.5 give (10 - 6) * 0.5 = 2.
        return (base - (value * factor)) * scale;
    }

    /** A new empty list (for listener lists). */
    public static <T> java.util.ArrayList<T> createList() {
        return new java.util.ArrayList<>();
    }

    public static int hashCombine(int value, int add, int multiplier) {
        // Integer.hashCode returns the value itself, so hashCombine(5, 2, 31) gives (5 + 2) * 31 =
        // 217; int overflow wraps silently.
        return (Integer.hashCode(value) + add) * multiplier;
    }

    public static int hashInt(int value, int add, int multiplier) {
        return (Integer.hashCode(value) + add) * multiplier;
    }

    public static int hashCombineLong(int add, int multiplier, long value) {
        // Long.hashCode XORs the upper and lower 32 bits, so a non-negative long below 2^32 hashes
        // to itself.
        return (Long.hashCode(value) + add) * multiplier;
    }

    public static RelativeLayout.LayoutParams createLayoutParams(int width, int height, int rule) {
        // addRule(int) applies the rule with no anchor view, which suits rules such as centering
        // or parent alignment.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(rule);
        return layoutParams;
    }

    public static IObjectWrapper readWrapper(Parcel parcel) {
        IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        // The parcel is recycled here, so the caller must not use it after this call.
        parcel.recycle();
        return asInterface;
    }

    public static com.mbridge.msdk.setting.g fetchSettings(com.mbridge.msdk.setting.h settingManager) {
        return settingManager.d(com.mbridge.msdk.foundation.controller.c.m().b());
    }

    public static Object getFromList(zzbk command, int count, List list, int index) {
        // zzh.zza receives the command name, count and list before the element is read; list.get
        // throws IndexOutOfBoundsException for an index out of range.
        zzh.zza(command.name(), count, list);
        return list.get(index);
    }

    public static RuntimeException killProcessWithMessage(int status, String message) {
        // The process is killed and then System.exit runs; the exception is built and returned
        // only if neither call ends the process.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(status);
        return new RuntimeException(message);
    }

    public static String concatWithSuffix(char suffix, String prefix, String text) {
        // Example: suffix '!', prefix "a" and text "b" give "ab!".
        return new StringBuilder(prefix).append(text).append(suffix).toString();
    }

    public static String appendInt(int value, String text, StringBuilder builder) {
        // The builder is changed in place, and its full text is returned, not just the appended
        // part.
        builder.append(text);
        builder.append(value);
        return builder.toString();
    }

    public static String appendLong(String prefix, String suffix, long value) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concatFour(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    public static String appendKey(String text, String first, String second, StringBuilder builder) {
        builder.append(text);
        builder.append(Strings.decode(first, second));
        return builder.toString();
    }

    public static String appendChar(StringBuilder builder, String text, char c) {
        builder.append(text);
        builder.append(c);
        return builder.toString();
    }

    public static StringBuilder buildFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static StringBuilder logWithBuilder(Throwable error, com.mbridge.msdk.video.bt.component.a_2 component, Object target, String prefix) {
        // Passes the target and the error's message to component.a, then starts a new builder from
        // prefix for the caller to continue.
        component.a(target, error.getMessage());
        return new StringBuilder(prefix);
    }

    public static FloatBuffer toFloatBuffer(ByteBuffer byteBuffer) {
        // order() changes the given buffer's byte order in place, and the float view shares that
        // buffer's contents.
        return byteBuffer.order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    public static HashMap singletonMap(String key, String value) {
        HashMap hashMap = new HashMap();
        hashMap.put(key, value);
        return hashMap;
    }

    public static List synchronizedEmptyList() {
        // Each call on the returned list is synchronized on the list, but iterating over it still
        // needs the caller to hold the list's lock.
        return Collections.synchronizedList(new ArrayList());
    }

    public static void putColor(int red, int green, int blue, HashMap map, String key) {
        // Color.rgb sets alpha to 255, so 255, 0, 0 stores 0xFFFF0000.
        map.put(key, Color.rgb(red, green, blue));
    }

    /**
     * If the two keys are equal, the second value replaces the first.
     */
    public static void putTwoInts(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    public static void putCurrentTime(Bundle bundle, String key) {
        bundle.putLong(key, zzv.zzD().currentTimeMillis());
    }

    public static void closeResource(AutoCloseable autoCloseable) throws Exception {
        if (autoCloseable instanceof AutoCloseable) {
            autoCloseable.close();
        } else if (autoCloseable instanceof ExecutorService) {
            ExecutorService executorService = (ExecutorService) autoCloseable;
            if (executorService != ForkJoinPool.commonPool()) {
                boolean isTerminated = executorService.isTerminated();
                if (!isTerminated) {
                    executorService.shutdown();
                    boolean interrupted = false;
                    while (!isTerminated) {
                        try {
                            isTerminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            if (!interrupted) {
                                executorService.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        } else if (autoCloseable instanceof TypedArray) {
            ((TypedArray) autoCloseable).recycle();
        } else if (autoCloseable instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) autoCloseable).release();
        } else if (autoCloseable instanceof MediaDrm) {
            ((MediaDrm) autoCloseable).release();
        } else {
            // A null argument matches none of the instanceof tests and ends here.
            throw new IllegalArgumentException();
        }
    }

    public static void logError(String tag, StringBuilder builder, Throwable error) {
        // The message is appended to the caller's builder, which is therefore changed; a null
        // message appends "null".
        builder.append(error.getMessage());
        com.mbridge.msdk.foundation.tools.p0.a(tag, builder.toString());
    }
}

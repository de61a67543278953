/*
 * Gathers helpers shared across the app: string constants given back as handed in, coroutine
 * launch and context steps over kotlinx.coroutines, rounding with NaN checks, and hex writing. It
 * also covers theme attribute lookups, debug logging under one fixed tag, and turning a curve
 * preset into tone-curve settings. The only state is currentActivity and the constant tag; the
 * helpers keep nothing between calls.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Path;
import android.util.Log;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;
import androidx.core.graphics.PathParser;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Hidden string constants and small shared helpers.
 * The string members decode nothing: they give back the text they are handed.
 */
public final class Strings {
    /**
     * Used by log, logVerbose and logWarn; isLoggable checks the log level set for this tag.
     */
    private static final String TAG = "InstallReferrerClient";

    /** The activity that last came to the front (set by the lifecycle tracker). */
    public static Activity currentActivity;

    private Strings() {
    }

    /**
     * Each of these string members returns encoded unchanged and ignores key, so the key plays no
     * part in the result.
     */
    public static String decode(String encoded, String key) {
        return encoded;
    }

    public static String get(String encoded, String key) {
        return encoded;
    }

    public static String resolve(String encoded, String key) {
        return encoded;
    }

    public static String j(String encoded, String key) {
        return encoded;
    }

    public static String concat(String encoded, String key) {
        return encoded;
    }

    public static String decodeIfPresent(String encoded, String key) {
        return encoded;
    }

    public static String text(String encoded, String key) {
        return encoded;
    }

    public static String decrypt(String encoded, String key) {
        return encoded;
    }

    public static String value(String encoded, String key) {
        return encoded;
    }

    public static String verifyParameter(String encoded, String key) {
        return encoded;
    }

    public static String of(String encoded, String key) {
        return encoded;
    }

    public static String lookup(String encoded, String key) {
        return encoded;
    }

    public static String decodeText(String encoded, String key) {
        return encoded;
    }

    public static String combine(String encoded, String key) {
        return encoded;
    }

    public static String join(String encoded, String key) {
        return encoded;
    }

    public static String format(String encoded, String key) {
        return encoded;
    }

    /** Starts a coroutine; bit 1 of mask takes the default context, bit 2 the default start. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        // A null context or start is replaced even when its mask bit is clear. With mask 3, both
        // given values are dropped for EmptyCoroutineContext and CoroutineStart.DEFAULT.
        if ((mask & 1) != 0 || context == null) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0 || start == null) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }

    /**
     * Passes mask 0, so the given context and start are kept unless they are null.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block) {
        return launch(scope, context, start, block, 0);
    }

    public static Job launchJob(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return launch(scope, context, start, block, mask);
    }

    public static Job launchCoroutine(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return launch(scope, context, start, block, mask);
    }

    public static Object withContext(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }

    /** Runs the block to its end on the calling thread. */
    public static Object runInContext(CoroutineContext context, Function2 block) {
        try {
            // Blocks the calling thread until the block finishes, then returns the block's result.
            return BuildersKt.runBlocking(context, block);
        } catch (InterruptedException e) {
            // rethrow lets the checked InterruptedException leave unwrapped without a throws
            // clause. The cast to T is erased at run time, and taking T as RuntimeException
            // satisfies the compiler.
            return Strings.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> Object rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Math.round(float) already saturates at the int range, so only NaN needs a check.
     */
    public static int roundToInt(float value) {
        if (Float.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return Math.round(value);
    }

    /**
     * Clamps before the cast because (int) of a long keeps only its low 32 bits: 3.0e9 gives
     * Integer.MAX_VALUE, not a wrapped negative. Math.round rounds halves up, so 2.5 gives 3 and
     * -2.5 gives -2.
     */
    public static int roundToInt(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        if (value > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        if (value < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE;
        }
        return (int) Math.round(value);
    }

    public static int roundFloat(float value) {
        return roundToInt(value);
    }

    public static int roundDouble(double value) {
        return roundToInt(value);
    }

    /** Writes bytes startIndex until endIndex of value (big-endian) as lower-case hex into dst at offset. */
    public static void writeHex(long value, byte[] dst, int offset, int startIndex, int endIndex) {
        // Byte i counts from the most significant end: for value 0x0102030405060708, startIndex 6
        // and endIndex 8 write '0','7','0','8'. It writes 2 × (endIndex − startIndex) bytes from
        // offset, so dst must have that room, and the indices should stay within 0 to 8.
        int pos = offset;
        for (int i = startIndex; i < endIndex; i++) {
            int b = (int) ((value >>> ((7 - i) * 8)) & 0xFF);
            dst[pos++] = (byte) Character.forDigit(b >> 4, 16);
            dst[pos++] = (byte) Character.forDigit(b & 0xF, 16);
        }
    }

    /** An integer theme attribute, or the default when the theme does not set it. */
    public static int resolveInt(Context context, int attr, int defaultValue) {
        TypedValue typedValue = new TypedValue();
        // resolveAttribute with true follows references. The type check accepts only the integer
        // types (decimal, hex, boolean and colour), so a dimension or string gives the default.
        if (context.getTheme().resolveAttribute(attr, typedValue, true)
                && typedValue.type >= TypedValue.TYPE_FIRST_INT && typedValue.type <= TypedValue.TYPE_LAST_INT) {
            return typedValue.data;
        }
        return defaultValue;
    }

    public static int resolveDuration(Context context, int attr, int defaultValue) {
        return resolveInt(context, attr, defaultValue);
    }

    /** An interpolator named by a theme attribute, or the default when the theme does not set one. */
    public static TimeInterpolator resolveInterpolator(Context context, int attr, TimeInterpolator defaultValue) {
        TypedValue typedValue = new TypedValue();
        // resourceId is 0 when the attribute holds a plain value rather than a resource, so there
        // is nothing to load.
        if (context.getTheme().resolveAttribute(attr, typedValue, true) && typedValue.resourceId != 0) {
            try {
                // A resource that is not an interpolator makes loadInterpolator throw, and the
                // method then falls back to the default.
                return AnimationUtils.loadInterpolator(context, typedValue.resourceId);
            } catch (RuntimeException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public static Path parsePath(String pathData) {
        return PathParser.createPathFromPathData(pathData);
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    /**
     * Verbose lines are dropped unless the tag's level is lowered, because the default level is
     * INFO.
     */
    public static void logVerbose(String message) {
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
            Log.v(TAG, message);
        }
    }

    public static void logWarn(String message) {
        if (Log.isLoggable(TAG, Log.WARN)) {
            Log.w(TAG, message);
        }
    }

    /** The tone curves of a preset: its RGB, red, green and blue points. */
    public static ToneCurveSettings toCurveSet(photoeditor.ai.photo.editor.photoeditorpro.data.model.filter.CurvePreset preset) {
        ToneCurveSettings settings = new ToneCurveSettings();
        // Each curve the preset leaves null keeps the default of a new ToneCurveSettings.
        if (preset.rgb != null) {
            settings.rgbPoints = preset.rgb;
        }
        if (preset.red != null) {
            settings.redPoints = preset.red;
        }
        if (preset.green != null) {
            settings.greenPoints = preset.green;
        }
        if (preset.blue != null) {
            settings.bluePoints = preset.blue;
        }
        return settings;
    }
}

package unnamed;

import android.os.StatFs;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * Shared steps: coroutine scopes, the GL quad coordinates, device memory and storage figures,
 * number radix checks.
 */
public final class AnimatorFactory {
    /** The full-view quad: x, y of the four corners (triangle strip). */
    public static final float[] vertexCoords = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};
    /** The texture coordinates of the quad, upright. */
    public static final float[] textureCoords = {0.0f, 1.0f, 1.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f};
    /** The photo the open GL tool (body reshape, filter) works on; set when the tool opens. */
    public static android.graphics.Bitmap sourceBitmap;
    /** The person mask of the photo the open reshape tool works on (its touch views cut the segmentation with it). */
    public static android.graphics.Bitmap maskBitmap;

    private AnimatorFactory() {
    }

    // ---- coroutines ----

    public static CoroutineScope createScope(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static CoroutineScope scopeOf(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static CoroutineScope create(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static boolean isActive(CoroutineScope scope) {
        return CoroutineScopeKt.isActive(scope);
    }

    public static Object coroutineScope(Function2 block, Continuation continuation) {
        return CoroutineScopeKt.coroutineScope(block, continuation);
    }

    // ---- GL ----

    /**
     * The texture coordinates of the quad turned by rotation quarter turns (0..3) clockwise,
     * mirrored horizontally and/or vertically.
     */
    public static float[] getTextureCoords(int rotation, boolean flipHorizontal, boolean flipVertical) {
        float[] coords = textureCoords.clone();
        int turns = ((rotation % 4) + 4) % 4;
        for (int t = 0; t < turns; t++) {
            // a quarter turn: each corner takes the coordinates of the next corner around the quad
            float[] turned = {coords[4], coords[5], coords[0], coords[1], coords[6], coords[7], coords[2], coords[3]};
            coords = turned;
        }
        for (int i = 0; i < coords.length; i += 2) {
            if (flipHorizontal) {
                coords[i] = 1.0f - coords[i];
            }
            if (flipVertical) {
                coords[i + 1] = 1.0f - coords[i + 1];
            }
        }
        return coords;
    }

    // ---- numbers ----

    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range " + Character.MIN_RADIX + ".." + Character.MAX_RADIX);
        }
        return radix;
    }

    // ---- memory and storage ----

    private static long readMemInfoKb(String field) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith(field + ":")) {
                    String digits = line.replaceAll("[^0-9]", "");
                    return digits.isEmpty() ? 0L : Long.parseLong(digits);
                }
            }
        } catch (IOException | RuntimeException e) {
            Logger2.debug(AnimatorFactory.class.getSimpleName(), String.valueOf(e));
        }
        return 0L;
    }

    /** The device's memory in megabytes. */
    public static float getTotalMemory() {
        return readMemInfoKb("MemTotal") / 1024.0f;
    }

    /** Free and total memory of the device, in megabytes. */
    public static String getRamInfo() {
        return (readMemInfoKb("MemAvailable") / 1024L) + "/" + (readMemInfoKb("MemTotal") / 1024L) + "MB";
    }

    public static long getBlockSize(StatFs statFs) {
        return statFs.getBlockSizeLong();
    }

    /** The bytes of all files under the directory. */
    public static long getDirectorySize(String path) {
        return path == null ? 0L : sizeOf(new File(path));
    }

    private static long sizeOf(File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0L;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /** At least megabytes of free space on the storage of the directory. */
    public static boolean hasFreeSpace(long megabytes, String directory) {
        try {
            File dir = new File(directory);
            while (dir != null && !dir.exists()) {
                dir = dir.getParentFile();
            }
            if (dir == null) {
                return false;
            }
            StatFs statFs = new StatFs(dir.getPath());
            return statFs.getAvailableBytes() >= megabytes * 1024L * 1024L;
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Adds a back-press callback (enabled) that runs the block; bit 1 of mask leaves out the owner, so the
     * callback stays until removed.
     */
    public static androidx.activity.OnBackPressedCallback addCallback(androidx.activity.OnBackPressedDispatcher dispatcher,
            androidx.lifecycle.LifecycleOwner owner, final kotlin.jvm.functions.Function1 onBackPressed, int mask) {
        androidx.activity.OnBackPressedCallback callback = new androidx.activity.OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressed.invoke(this);
            }
        };
        if ((mask & 1) != 0 || owner == null) {
            dispatcher.addCallback(callback);
        } else {
            dispatcher.addCallback(owner, callback);
        }
        return callback;
    }

    // ---- matrix animation ----

    /**
     * Animates target from its current values to end (300 ms), asking listener to redraw after each step.
     * Returns the running animation so the caller can cancel it.
     */
    public static android.animation.AnimatorSet animateMatrix(final android.graphics.Matrix target,
            android.graphics.Matrix end, final RedrawListener listener) {
        final float[] from = new float[9];
        final float[] to = new float[9];
        final float[] now = new float[9];
        target.getValues(from);
        end.getValues(to);
        android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.addUpdateListener(animation -> {
            float t = (Float) animation.getAnimatedValue();
            for (int i = 0; i < 9; i++) {
                now[i] = from[i] + (to[i] - from[i]) * t;
            }
            target.setValues(now);
            if (listener != null) {
                listener.requestRedraw();
            }
        });
        android.animation.AnimatorSet set = new android.animation.AnimatorSet();
        set.setDuration(300L);
        set.play(animator);
        set.start();
        return set;
    }
}

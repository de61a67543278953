package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import java.io.File;

/** Shared matrix and geometry steps, argument/state checks and native library loading. */
public final class Matrices {
    private Matrices() {
    }

    public static float[] getValues(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values;
    }

    /** The scale of the matrix along x (rotation taken into account). */
    public static float getScale(Matrix matrix) {
        float[] values = getValues(matrix);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    public static float[] copyValues(float[] values) {
        return values == null ? null : values.clone();
    }

    /** The distance of point from the line through start and end. */
    public static double distanceToLine(PointF start, PointF end, PointF point) {
        double dx = end.x - start.x;
        double dy = end.y - start.y;
        double length = Math.hypot(dx, dy);
        if (length == 0.0d) {
            return Math.hypot(point.x - start.x, point.y - start.y);
        }
        return Math.abs(dy * (point.x - start.x) - dx * (point.y - start.y)) / length;
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }

    /** A whole-number system property, or the default when it is not set or not a number. */
    public static int systemProp(int defaultValue, int mask, String propertyName) {
        String value = System.getProperty(propertyName);
        if (value == null) {
            return defaultValue;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    /**
     * Loads a native library: by name, else from the app's native library folder.
     * Throws UnsatisfiedLinkError when neither has it.
     */
    public static void loadLibrary(Context context, String name) {
        try {
            System.loadLibrary(name);
        } catch (UnsatisfiedLinkError e) {
            File file = new File(context.getApplicationInfo().nativeLibraryDir, System.mapLibraryName(name));
            if (!file.isFile()) {
                throw e;
            }
            System.load(file.getAbsolutePath());
        }
    }
}

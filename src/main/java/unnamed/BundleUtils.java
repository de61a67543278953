package unnamed;

import android.os.Bundle;

import java.util.List;

/** String builders for paths and the last entries of undo/redo stacks. */
public final class BundleUtils {
    private BundleUtils() {
    }

    public static StringBuilder pathBuilder(String start) {
        return new StringBuilder().append(start);
    }

    public static StringBuilder builderOf(String start) {
        return new StringBuilder().append(start);
    }

    public static StringBuilder builder(String start) {
        return new StringBuilder().append(start);
    }

    /** The element n places from the end (1 = the last). */
    public static Object lastItem(int n, List list) {
        return list.get(list.size() - n);
    }

    /** A builder holding the percentage; the caller appends the percent sign. */
    public static StringBuilder percentText(int percent) {
        return new StringBuilder().append(percent);
    }

    /** Saved state of a ratio page (CropRatioFragment): the chosen scale. */
    public static void putScale(Bundle bundle, float scale) {
        bundle.putFloat(Strings.decode("", ""), scale);
    }

    public static float getScale(Bundle bundle, float defaultValue) {
        return bundle.getFloat(Strings.decode("", ""), defaultValue);
    }

    /** Saved state of a ratio page: the index of the chosen ratio. */
    public static void putSelection(int selection, Bundle bundle) {
        bundle.putInt(Strings.decode("", ""), selection);
    }

    public static int getSelection(int defaultValue, Bundle bundle) {
        return bundle.getInt(Strings.decode("", ""), defaultValue);
    }
}

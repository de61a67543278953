package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;

/** Loads a font by its path (a file, or else an asset) once and keeps it; null when it cannot be read. */
public final class TypefaceLoader {
    private static final HashMap<String, Typeface> cache = new HashMap<>();

    private TypefaceLoader() {
    }

    public static synchronized Typeface load(Context context, String path) {
        if (context == null || TextUtils.isEmpty(path)) {
            return null;
        }
        Typeface typeface = cache.get(path);
        if (typeface != null) {
            return typeface;
        }
        try {
            File file = new File(path);
            typeface = file.isFile() ? Typeface.createFromFile(file) : Typeface.createFromAsset(context.getAssets(), path);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
        cache.put(path, typeface);
        return typeface;
    }
}

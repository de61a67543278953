/*
 * Static helpers used across the app: building text from a float and a piece from Strings.decode,
 * folding values into a running hash, argument and state checks, picking list elements by
 * position, copying list prefixes, and converting between uris and paths. No state is kept here.
 * toPath and copyToCache read the application context from AppHolder.instance. copyToCache also
 * writes a copy of the picture into the cache folder's "picked" subfolder and falls back to the
 * uri it was given whenever a step fails.
 */
package unnamed;

/**
 * Small shared list, hash and string-building steps (the hidden pieces go through Strings.decode,
 * which decodes nothing). Hash steps follow the data-class form: (hash + hashCode(value)) * multiplier.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /**
     * The float goes into the caller's builder first, then the decoded piece, and the whole
     * builder text is returned, so anything already in sb comes first; append and appendField do
     * exactly the same.
     */
    public static String appendFloat(float value, String a, String b, StringBuilder sb) {
        return sb.append(value).append(Strings.decode(a, b)).toString();
    }

    public static String append(float value, String a, String b, StringBuilder sb) {
        return sb.append(value).append(Strings.decode(a, b)).toString();
    }

    public static String appendField(float value, String a, String b, StringBuilder sb) {
        return sb.append(value).append(Strings.decode(a, b)).toString();
    }

    /**
     * Folds one float into a running hash: with hash 1, value 0.0f (hash code 0) and multiplier 31
     * the result is (1 + 0) * 31 = 31. Overflow wraps silently in int arithmetic; combineHash and
     * hashStep compute the same.
     */
    public static int combine(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    public static int combineHash(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /** The ordinal of an enum value kept as an int (values are ordinal + 1). */
    public static int levelOf(int value) {
        // Value 1 gives ordinal 0; a stored 0 gives -1, which matches no enum value.
        return value - 1;
    }

    public static int hashStep(float value, int hash, int multiplier) {
        return (hash + Float.hashCode(value)) * multiplier;
    }

    /**
     * Boolean.hashCode is 1231 for true and 1237 for false, so hash 0 with multiplier 31 and true
     * gives 1231 * 31 = 38161; hashBoolean is the same step.
     */
    public static int hashCombineBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static int hashBoolean(int hash, int multiplier, boolean value) {
        return (hash + Boolean.hashCode(value)) * multiplier;
    }

    public static boolean equalsCode(int first, int second) {
        return first == second;
    }

    /**
     * No separator is added: "a" and "b" give "ab", so the caller must supply any slash.
     */
    public static String joinPath(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Throws with no message; require does the same, and checkState throws IllegalStateException
     * instead.
     */
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void require(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    /**
     * fromEnd counts back from the end: 1 gives the last element and list.size() the first. 0, or
     * a value above the size, makes get throw IndexOutOfBoundsException; the three methods below
     * behave identically.
     */
    public static Object getAt(int fromEnd, java.util.List list) {
        return list.get(list.size() - fromEnd);
    }

    public static Object getFromEnd(int fromEnd, java.util.List list) {
        return list.get(list.size() - fromEnd);
    }

    public static Object itemAt(int fromEnd, java.util.List list) {
        return list.get(list.size() - fromEnd);
    }

    public static Object getElement(int fromEnd, java.util.List list) {
        return list.get(list.size() - fromEnd);
    }

    /**
     * An index outside the list gives null instead of throwing, so a null result cannot be told
     * apart from a stored null.
     */
    public static Object getOrNull(int index, java.util.List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public static Object firstOrNull(java.util.List list) {
        return list.isEmpty() ? null : list.get(0);
    }

    /**
     * A count above the size is capped, so 5 on a 3-element list gives all 3. The subList view is
     * copied into a new ArrayList, which keeps later changes to the source out of the result. A
     * negative count makes subList throw.
     */
    public static java.util.List take(int count, java.util.List list) {
        return new java.util.ArrayList(list.subList(0, Math.min(count, list.size())));
    }

    public static java.util.List limit(int count, java.util.List list) {
        return new java.util.ArrayList(list.subList(0, Math.min(count, list.size())));
    }

    /**
     * Arrays.asList is a fixed-size view over the array: add or remove throw
     * UnsupportedOperationException, and writes go through to the array.
     */
    public static java.util.List listOf(Object[] elements) {
        return java.util.Arrays.asList(elements);
    }

    public static java.util.List toMutableList(java.util.Collection elements) {
        return new java.util.ArrayList(elements);
    }

    /**
     * Hands the list to Kotlin's removeAll, which removes every element the predicate accepts and
     * returns true when anything was removed.
     */
    public static boolean removeIf(java.util.List list, kotlin.jvm.functions.Function1 predicate) {
        return kotlin.collections.CollectionsKt.removeAll(list, predicate);
    }

    /**
     * The builder is returned unfinished: "n=", 3 and "!" give a builder holding "n=3!".
     */
    public static StringBuilder buildCountMessage(int count, String prefix, String suffix) {
        return new StringBuilder().append(prefix).append(count).append(suffix);
    }

    public static StringBuilder createBuilder(int value) {
        return new StringBuilder().append(value);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder().append(text);
    }

    public static StringBuilder startBuilder(String text) {
        return new StringBuilder().append(text);
    }

    public static String appendAndClose(StringBuilder sb, Object value, char end) {
        return sb.append(value).append(end).toString();
    }

    public static String appendPieces(String first, String second, String third, StringBuilder sb) {
        return sb.append(first).append(second).append(third).toString();
    }

    /** The file path behind a uri (see LocaleHelper.resolvePath). */
    public static String toPath(android.net.Uri uri) {
        // Resolves the path through the application context, not a screen's.
        return LocaleHelper.resolvePath(AppHolder.instance.application, uri);
    }

    public static android.net.Uri toUri(String path) {
        return LocaleHelper.toUri(path);
    }

    /** The text in lower case, for comparing names without regard to case; null gives "". */
    public static String normalize(String text) {
        // Locale.ROOT keeps the result the same on every device language, avoiding rules such as
        // the Turkish dotless i.
        return text == null ? "" : text.toLowerCase(java.util.Locale.ROOT);
    }

    /**
     * Copies the picture behind a uri the app may not keep access to into the cache folder and gives
     * back the uri of the copy (the uri itself when it cannot be read).
     */
    public static android.net.Uri copyToCache(android.net.Uri uri) {
        android.content.Context context = AppHolder.instance.application;
        // With no application context, or no uri, there is nothing to copy, so the input comes
        // back unchanged.
        if (context == null || uri == null) {
            return uri;
        }
        java.io.File dir = new java.io.File(context.getCacheDir(), "picked");
        // If the folder is missing and cannot be created, the original uri is used.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return uri;
        }
        // The name joins the current time in milliseconds and the absolute hash of the uri text,
        // so picking the same uri twice gives two separate files.
        java.io.File target = new java.io.File(dir, System.currentTimeMillis() + "_" + Math.abs(uri.toString().hashCode()));
        // Try-with-resources closes both streams on every exit, including the early returns
        // inside.
        try (java.io.InputStream in = context.getContentResolver().openInputStream(uri);
             java.io.OutputStream out = new java.io.FileOutputStream(target)) {
            // A provider that gives no stream leaves nothing to copy, and the input uri is
            // returned.
            if (in == null) {
                return uri;
            }
            // Copies in 8 KB chunks until read reports the end of the stream.
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (java.io.IOException | RuntimeException e) {
            // A read or write failure is logged and the partial copy is deleted, so no
            // half-written file is handed on.
            Logger2.error(ListUtils.class.getSimpleName(), e.getMessage(), e);
            target.delete();
            return uri;
        }
        // The caller gets a file uri that points at the private copy.
        return android.net.Uri.fromFile(target);
    }
}

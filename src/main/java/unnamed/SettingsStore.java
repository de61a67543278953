/*
 * Keeps a group of string values, a float scale and one separate string in a private
 * SharedPreferences file, and copies the string values between that file and an image's EXIF
 * attributes. importSettings reads each attribute from the image at source into preferences, and
 * exportSettings does the reverse for the image at target and then saves it. Every method reaches
 * the file through getPreferences, which falls back to the application context when the given
 * context throws a NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

public abstract class SettingsStore {

    public static final String LOG_TAG;

    static {
        // Only the last result is kept
        Strings.decode("", "");
        Strings.decode("", "");
        Strings.decode("", "");
        Strings.decode("", "");
        Strings.decode("", "");
        Strings.decode("", "");
        Strings.decode("", "");
        Strings.decode("", "");
        Strings.decode("", "");
        Strings.decode("", "");
        Strings.decode("", "");
        Strings.decode("", "");
        LOG_TAG = Strings.decode("", "");
    }

    public static void importSettings(final Context ctx, String source) {
        // Writes are staged on one editor and applied together at the end, so an exception partway
        // through leaves preferences unchanged.
        SharedPreferences preferences = getPreferences(ctx);
        SharedPreferences.Editor editor = preferences.edit();

        try {
            // Opening the file can throw, for example when the path cannot be read; that goes to
            // the catch below and nothing is stored.
            androidx.exifinterface.media.ExifInterface input = new androidx.exifinterface.media.ExifInterface(source);
            String value;

            // An attribute is copied only when the image has it, so a missing tag keeps whatever
            // value preferences already held.
            value = input.getAttribute(Strings.decode("", ""));
            if (value != null)
                editor.putString(Strings.decode("", ""), value);

            value = input.getAttribute(Strings.decode("", ""));
            if (value != null)
                editor.putString(Strings.decode("", ""), value);

            value = input.getAttribute(Strings.decode("", ""));
            if (value != null)
                editor.putString(Strings.decode("", ""), value);

            value = input.getAttribute(Strings.decode("", ""));
            if (value != null)
                editor.putString(Strings.decode("", ""), value);

            value = input.getAttribute(Strings.decode("", ""));
            if (value != null)
                editor.putString(Strings.decode("", ""), value);

            value = input.getAttribute(Strings.decode("", ""));
            if (value != null)
                editor.putString(Strings.decode("", ""), value);

            value = input.getAttribute(Strings.decode("", ""));
            if (value != null)
                editor.putString(Strings.decode("", ""), value);

            value = input.getAttribute(Strings.decode("", ""));
            if (value != null)
                editor.putString(Strings.decode("", ""), value);

            value = input.getAttribute(Strings.decode("", ""));
            if (value != null)
                editor.putString(Strings.decode("", ""), value);

            value = input.getAttribute(Strings.decode("", ""));
            if (value != null)
                editor.putString(Strings.decode("", ""), value);

            value = input.getAttribute(Strings.decode("", ""));
            if (value != null)
                editor.putString(Strings.decode("", ""), value);

            value = input.getAttribute(Strings.decode("", ""));
            if (value != null)
                editor.putString(Strings.decode("", ""), value);

            value = input.getAttribute(Strings.decode("", ""));
            if (value != null)
                editor.putString(Strings.decode("", ""), value);

            value = input.getAttribute(Strings.decode("", ""));
            if (value != null)
                editor.putString(Strings.decode("", ""), value);

            value = input.getAttribute(Strings.decode("", ""));
            if (value != null)
                editor.putString(Strings.decode("", ""), value);

            value = input.getAttribute(Strings.decode("", ""));
            if (value != null)
                editor.putString(Strings.decode("", ""), value);

            // apply updates the in-memory preferences at once and writes to disk later, without
            // reporting a failed write.
            editor.apply();
        } catch (Exception e) {
            // Any failure, whether in opening, reading or storing, is only logged with its
            // message, and the caller gets no signal.
            Logger2.log(Strings.decode("", ""),
                    Strings.decode("", "") +
                            e.getMessage());
        }
    }

    public static SharedPreferences getPreferences(final Context ctx) {
        try {
            // Private mode keeps the file to this app; the result is passed through
            // TypedPreferences.of before it is returned.
            return TypedPreferences.of(ctx.getSharedPreferences(Strings.decode("", ""), Context.MODE_PRIVATE));
        } catch (NullPointerException npe) {
            npe.printStackTrace();
            // Work-around for .getSharedPreferences(...) throwing NPE
            SharedPreferences preferences;
            // The fallback opens a preferences file from the application context that
            // TransitionUtils returns.
            try {
                AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
                preferences = TypedPreferences.of(TransitionUtils.getAppContext()
                        .getSharedPreferences(Strings.decode("", ""), Context.MODE_PRIVATE));
            } catch (Exception e) {
                e.printStackTrace();
                preferences = null;
            }
            // When the fallback also fails, the given context is logged and null is returned to
            // the caller.
            if (preferences == null) {
                Logger2.log(Strings.decode("", ""),
                        Strings.decode("", "") + ctx);
            }
            return preferences;
        }
    }

    public static float getSavedScale(final Context ctx) {
        SharedPreferences preferences = getPreferences(ctx);
        // A scale that was never saved reads as 1.0.
        return preferences.getFloat(Strings.decode("", ""), 1.0f);
    }

    public static void exportSettings(final Context ctx, String target) {
        // setAttribute changes only the in-memory EXIF data; the file is rewritten by
        // saveAttributes at the end, so an exception before that leaves it unchanged.
        SharedPreferences preferences = getPreferences(ctx);

        try {
            androidx.exifinterface.media.ExifInterface output = new androidx.exifinterface.media.ExifInterface(target);
            String value;

            // A key absent from preferences is skipped, so the image keeps its existing value for
            // that tag.
            value = preferences.getString(Strings.decode("", ""), null);
            if (value != null)
                output.setAttribute(Strings.decode("", ""), value);

            value = preferences.getString(Strings.decode("", ""), null);
            if (value != null)
                output.setAttribute(Strings.decode("", ""), value);

            value = preferences.getString(Strings.decode("", ""), null);
            if (value != null)
                output.setAttribute(Strings.decode("", ""), value);

            value = preferences.getString(Strings.decode("", ""), null);
            if (value != null)
                output.setAttribute(Strings.decode("", ""), value);

            value = preferences.getString(Strings.decode("", ""), null);
            if (value != null)
                output.setAttribute(Strings.decode("", ""), value);

            value = preferences.getString(Strings.decode("", ""), null);
            if (value != null)
                output.setAttribute(Strings.decode("", ""), value);

            value = preferences.getString(Strings.decode("", ""), null);
            if (value != null)
                output.setAttribute(Strings.decode("", ""), value);

            value = preferences.getString(Strings.decode("", ""), null);
            if (value != null)
                output.setAttribute(Strings.decode("", ""), value);

            value = preferences.getString(Strings.decode("", ""), null);
            if (value != null)
                output.setAttribute(Strings.decode("", ""), value);

            value = preferences.getString(Strings.decode("", ""), null);
            if (value != null)
                output.setAttribute(Strings.decode("", ""), value);

            value = preferences.getString(Strings.decode("", ""), null);
            if (value != null)
                output.setAttribute(Strings.decode("", ""), value);

            value = preferences.getString(Strings.decode("", ""), null);
            if (value != null)
                output.setAttribute(Strings.decode("", ""), value);

            value = preferences.getString(Strings.decode("", ""), null);
            if (value != null)
                output.setAttribute(Strings.decode("", ""), value);

            value = preferences.getString(Strings.decode("", ""), null);
            if (value != null)
                output.setAttribute(Strings.decode("", ""), value);

            value = preferences.getString(Strings.decode("", ""), null);
            if (value != null)
                output.setAttribute(Strings.decode("", ""), value);

            value = preferences.getString(Strings.decode("", ""), null);
            if (value != null)
                output.setAttribute(Strings.decode("", ""), value);

            // Rewrites the file with the changed attributes; it throws for a format or path it
            // cannot write, which ends in the catch.
            output.saveAttributes();
        } catch (Exception e) {
            Logger2.log(Strings.decode("", ""),
                    Strings.decode("", "") + e.getMessage());
        }
    }

    public static void saveString(final Context ctx, String value) {
        SharedPreferences preferences = getPreferences(ctx);
        // A single string applied asynchronously, outside the EXIF copy.
        preferences.edit().putString(Strings.decode("", ""), value).apply();
    }

    public static void saveScale(final Context ctx, float scale) {
        SharedPreferences preferences = getPreferences(ctx);
        // Stored with putFloat and applied asynchronously, like the string above.
        preferences.edit().putFloat(Strings.decode("", ""), scale).apply();
    }
}

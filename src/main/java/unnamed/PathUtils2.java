package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Trace;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.WindowManager;
import java.io.File;
import java.net.URLConnection;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/** Shared file, path and uri checks, XML parser steps, trace sections and small geometry/colour steps. */
public final class PathUtils2 {
    /** The app's version code, set at start. */
    public static int versionCode;

    private PathUtils2() {
    }

    // ---- paths and files ----

    public static boolean isNotEmpty(String text) {
        return !TextUtils.isEmpty(text);
    }

    public static boolean isValid(String text) {
        return !TextUtils.isEmpty(text);
    }

    /** An absolute file system path. */
    public static boolean isFilePath(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isAbsolute();
    }

    public static boolean exists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** A path that names an existing file. */
    public static boolean isValidPath(String path) {
        return !TextUtils.isEmpty(path) && new File(path).isFile();
    }

    public static boolean isValidUri(Uri uri) {
        return uri != null && !Uri.EMPTY.equals(uri) && !TextUtils.isEmpty(uri.toString());
    }

    /** A uri of a file on this device (file scheme or a bare path). */
    public static boolean isLocal(Uri uri) {
        String scheme = uri.getScheme();
        return scheme == null || ContentResolver.SCHEME_FILE.equals(scheme);
    }

    /** A picture or video file, judged by the name. */
    public static boolean isMediaFile(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        String type = URLConnection.guessContentTypeFromName(name.toLowerCase(java.util.Locale.ROOT));
        return type != null && (type.startsWith("image/") || type.startsWith("video/"));
    }

    /** A picture file that the bitmap decoder can read (its header names an image type). */
    public static boolean isSupported(String path) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return false;
        }
        android.graphics.BitmapFactory.Options options = new android.graphics.BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(path, options);
        return options.outMimeType != null && options.outWidth > 0 && options.outHeight > 0;
    }

    public static boolean deleteFile(File file) {
        return file != null && file.exists() && file.delete();
    }

    public static boolean deleteFile(String path) {
        return !TextUtils.isEmpty(path) && deleteFile(new File(path));
    }

    public static boolean delete(String path) {
        return deleteFile(path);
    }

    /** Deletes the file and takes it out of the media store. */
    public static boolean deleteFile(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        boolean deleted = deleteFile(new File(path));
        try {
            context.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.MediaColumns.DATA + "=?", new String[]{path});
        } catch (RuntimeException e) {
            Logger2.error(PathUtils2.class.getSimpleName(), e.getMessage(), e);
        }
        return deleted;
    }

    /** Deletes a file, or a directory with all it holds. */
    public static boolean deleteRecursively(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        return file.delete();
    }

    // ---- xml ----

    public static boolean isStartTag(XmlPullParser parser, String name) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.START_TAG && parser.getName().equals(name);
    }

    public static boolean isEndTag(XmlPullParser parser, String name) throws XmlPullParserException {
        return parser.getEventType() == XmlPullParser.END_TAG && parser.getName().equals(name);
    }

    /** The value of the attribute of the current tag with that name, or null. */
    public static String getAttributeValue(XmlPullParser parser, String name) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            if (parser.getAttributeName(i).equals(name)) {
                return parser.getAttributeValue(i);
            }
        }
        return null;
    }

    // ---- tracing ----

    public static void beginSection(String sectionName) {
        Trace.beginSection(sectionName);
    }

    public static void beginTraceSection(String sectionName) {
        Trace.beginSection(sectionName);
    }

    // ---- views, geometry, colour ----

    /** The window of the activity behind the context draws with hardware acceleration. */
    public static boolean isHardwareAccelerated(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            return false;
        }
        int flags = ((Activity) context).getWindow().getAttributes().flags;
        return (flags & WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED) != 0;
    }

    public static float distance(PointF first, PointF second) {
        return (float) Math.hypot(first.x - second.x, first.y - second.y);
    }

    /** The colour with its alpha replaced. */
    public static int withAlpha(int color, int alpha) {
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    /** Offers the new version: the positive button opens the store page, the negative one closes the dialog. */
    public static void showUpdateDialog(final Activity activity, final String marketUrl, String title, String info, int updateVersion) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new android.app.AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(info)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (!TextUtils.isEmpty(marketUrl)) {
                        try {
                            activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW, Uri.parse(marketUrl)));
                        } catch (android.content.ActivityNotFoundException e) {
                            Logger2.error(PathUtils2.class.getSimpleName(), e.getMessage(), e);
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /** Deletes everything inside the directory, keeping the directory. */
    public static void cleanUp(String directory) {
        if (TextUtils.isEmpty(directory)) {
            return;
        }
        File[] children = new File(directory).listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
    }

    /** An AI job's server answered with an error: the message, the job's query and the source photo. */
    public static void reportServerError(String message, String query, String path) {
        android.util.Log.w(Strings.decode("", ""), message + " " + query + " " + path);
    }

    /** An AI job gave up waiting for its result: the message, the query, the result key polled and the photo. */
    public static void reportTimeout(String message, String query, String resultKey, String path) {
        android.util.Log.w(Strings.decode("", ""), message + " " + query + " " + resultKey + " " + path);
    }

    /** The notch of a phone maker's screen as a rectangle: notchWidth x notchHeight, centred at the top of the screen. */
    public static android.graphics.Rect toNotchRect(Activity activity, int notchWidth, int notchHeight) {
        int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        int left = (screenWidth - notchWidth) / 2;
        return new android.graphics.Rect(left, 0, left + notchWidth, notchHeight);
    }
}

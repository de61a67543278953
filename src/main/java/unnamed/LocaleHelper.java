package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import java.io.File;

/** Shared steps between file paths and uris, and colour to float conversion. */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    public static boolean isContentUri(String text) {
        return text != null && text.startsWith(ContentResolver.SCHEME_CONTENT + ":");
    }

    /** A uri for a path, or the uri the text already is (content or file scheme). */
    public static Uri toUri(String pathOrUri) {
        if (TextUtils.isEmpty(pathOrUri)) {
            return Uri.EMPTY;
        }
        Uri parsed = Uri.parse(pathOrUri);
        if (parsed.getScheme() != null && !parsed.getScheme().isEmpty() && !pathOrUri.startsWith("/")) {
            return parsed;
        }
        return Uri.fromFile(new File(pathOrUri));
    }

    public static Uri filePathToUri(String path) {
        return toUri(path);
    }

    /** The path of a file uri, else the uri as text. */
    public static String uriToPath(Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        return uri.toString();
    }

    public static String fileName(Uri uri) {
        return uri.getLastPathSegment();
    }

    /** The file path behind a uri: the path of a file uri, or the media store's path of a content uri. */
    public static String resolvePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            return null;
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (RuntimeException e) {
            Logger2.error(LocaleHelper.class.getSimpleName(), e.getMessage(), e);
        }
        return null;
    }

    public static String resolveFilePath(Context context, Uri uri) {
        return resolvePath(context, uri);
    }

    /** The colour as red, green, blue, alpha from 0 to 1. */
    public static float[] colorToFloatArray(int color) {
        return new float[]{Color.red(color) / 255.0f, Color.green(color) / 255.0f, Color.blue(color) / 255.0f,
                Color.alpha(color) / 255.0f};
    }
}

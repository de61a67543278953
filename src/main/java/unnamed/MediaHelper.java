/*
 * Static helpers for the picking screen: toasts through the app context or an activity, the app's
 * system settings page, and GalleryItems built from uris. toGalleryItem fills an item from the
 * media store, and filterExisting keeps only items whose file path exists or whose uri can still
 * be opened. Failed queries, stream opens and settings launches are caught and either printed or
 * counted as missing. Callers therefore get partial data instead of exceptions.
 */
package unnamed;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.widget.Toast;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

// Media helpers of the photo picking screen: messages, the app's settings page, and turning uris into GalleryItems.
public final class MediaHelper {
    private MediaHelper() {
    }

    /**
     * With no app context or a null text, nothing is shown.
     */
    public static void showToast(int gravityOffset, String text) {
        Context context = AppContext.get();
        if (context == null || text == null) {
            return;
        }
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        // An offset of 0 keeps the toast's default place; any other value pins it bottom-center,
        // raised by that many pixels.
        if (gravityOffset != 0) {
            toast.setGravity(android.view.Gravity.BOTTOM | android.view.Gravity.CENTER_HORIZONTAL, 0, gravityOffset);
        }
        toast.show();
    }

    public static void showActivityToast(Activity activity, String text) {
        // A finishing activity gets no toast.
        if (activity == null || activity.isFinishing() || text == null) {
            return;
        }
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    // The storage permission is granted on the app's settings page.
    public static void openStorageSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets a context that is not an activity start the page; a failed start is only
        // printed.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // From Android 10 on, files are reached through their content uris, not through paths.
    public static boolean useScopedStorage() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    // A GalleryItem for a picture uri (camera output, system picker); what the media store knows about it is filled in.
    public static GalleryItem toGalleryItem(Uri uri) {
        // The item is built from the uri first, so a null uri or a missing context still yields an
        // item, without media store fields.
        GalleryItem item = new GalleryItem(uri);
        Context context = AppContext.get();
        if (uri == null || context == null) {
            return item;
        }
        // A file uri carries its path directly, so no content resolver query is made.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            item.path = uri.getPath();
            return item;
        }
        String[] columns = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.DATE_MODIFIED};
        try (Cursor cursor = context.getContentResolver().query(uri, columns, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndex gives -1 for a column the provider lacks, so each field is set
                // only when present; otherwise it keeps GalleryItem's own value.
                int idIndex = cursor.getColumnIndex(MediaStore.Images.Media._ID);
                int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int mimeIndex = cursor.getColumnIndex(MediaStore.Images.Media.MIME_TYPE);
                int sizeIndex = cursor.getColumnIndex(MediaStore.Images.Media.SIZE);
                int addedIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED);
                int modifiedIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED);
                if (idIndex >= 0) {
                    item.id = cursor.getLong(idIndex);
                }
                if (dataIndex >= 0) {
                    item.path = cursor.getString(dataIndex);
                }
                if (mimeIndex >= 0) {
                    item.mimeType = cursor.getString(mimeIndex);
                }
                if (sizeIndex >= 0) {
                    item.size = cursor.getLong(sizeIndex);
                }
                if (addedIndex >= 0) {
                    item.dateAdded = cursor.getLong(addedIndex);
                }
                if (modifiedIndex >= 0) {
                    item.dateModified = cursor.getLong(modifiedIndex);
                }
                // folderPath is the parent of DATA: /sdcard/DCIM/Camera/a.jpg gives
                // /sdcard/DCIM/Camera.
                if (item.path != null) {
                    item.folderPath = new File(item.path).getParent();
                }
            }
        } catch (Exception e) {
            // The item is still returned, with whatever fields were read before the failure.
            e.printStackTrace();
        }
        return item;
    }

    // The items whose pictures can still be read; null when none is left.
    public static ArrayList<GalleryItem> filterExisting(ArrayList<GalleryItem> items) {
        // Null or empty input gives null, the same result as when no item survives.
        if (items == null || items.isEmpty()) {
            return null;
        }
        Context context = AppContext.get();
        ArrayList<GalleryItem> existing = new ArrayList<>();
        for (GalleryItem item : items) {
            // Null entries are dropped.
            if (item != null && exists(context, item)) {
                existing.add(item);
            }
        }
        return existing.isEmpty() ? null : existing;
    }

    static boolean exists(Context context, GalleryItem item) {
        // The file path is checked first; the uri is opened only when that fails, which needs a
        // content resolver call.
        if (item.path != null && new File(item.path).exists()) {
            return true;
        }
        if (item.uri == null || context == null) {
            return false;
        }
        // try-with-resources closes the stream, and any failure to open it counts as missing.
        try (InputStream stream = context.getContentResolver().openInputStream(item.uri)) {
            return stream != null;
        } catch (Exception e) {
            return false;
        }
    }
}

package unnamed;

import android.graphics.Bitmap;

import java.io.File;

/**
 * The copy of the edited photo that PhotoDownloadWorker.uploadImage sends to the AI service: a JPEG in the cache
 * folder, written from the photo on the editor ({@link #prepare}) when missing.
 */
public final class PhotoUploadCache {
    private String path = "";

    /** The cached photo's file ("" before the first {@link #prepare}). */
    public String getPath() {
        return path;
    }

    /** Writes the editor's current photo to the cache file. */
    public void prepare() {
        PhotoMaskView photo = EditorUtils.currentPhoto();
        Bitmap bitmap = photo != null ? photo.getCurrentBitmap() : null;
        if (bitmap == null) {
            return;
        }
        String file = CacheDirProvider.getCacheDir() + File.separator + "upload_photo.jpg";
        if (BitmapIo.saveJpeg(bitmap, file)) {
            path = file;
        }
    }
}

package unnamed;

import android.graphics.Bitmap;
import android.view.View;

import java.io.File;

import photoeditor.ai.photo.editor.photoeditorpro.activity.CropImageActivity;

/**
 * The crop screen's work off the main thread; {@code kind} picks it. The full photo is read again and the crop
 * (the screen's crop filter) applied to it. Kind 0 (save): the result is written to the cache (the uncompressed
 * form the screens read back by its file suffix) and the screen returns it to the editor. Kind 1 (the AI expand
 * mode): the cropped photo is handed to the expand view.
 */
public final class SaveCropTask implements Runnable {
    public final ProgressCallback cropFilter;
    public final CropImageActivity activity;
    public final int kind;

    public SaveCropTask(ProgressCallback cropFilter, CropImageActivity activity, int kind) {
        this.cropFilter = cropFilter;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        CropImageActivity activity = this.activity;
        Bitmap bitmap = activity.loadOriginalBitmap();
        if (BitmapUtils.isValid(bitmap) && cropFilter != null && cropFilter.isChanged()) {
            Bitmap cropped = cropFilter.apply(bitmap);
            if (cropped != bitmap && BitmapUtils.isValid(cropped)) {
                bitmap.recycle();
                bitmap = cropped;
            }
        }
        if (kind == 1) {
            activity.runOnUiThread(new TaskRunnable3(22, activity, bitmap));
            return;
        }
        String path = null;
        if (BitmapUtils.isValid(bitmap)) {
            File file = new File(activity.getCacheDir(), Strings.decode("", "") + System.currentTimeMillis() + Strings.decode("", ""));
            if (BitmapIo.saveRawBitmap(bitmap, file.getAbsolutePath())) {
                path = file.getAbsolutePath();
            }
            bitmap.recycle();
        }
        final String savedPath = path;
        activity.runOnUiThread(() -> {
            activity.saveInProgress.set(false);
            View loading = activity.loadingView;
            if (loading != null) {
                loading.setVisibility(View.GONE);
            }
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
            if (savedPath == null) {
                FeedbackUtils.showMessage(activity.getString(photoeditor.ai.photo.editor.photoeditorpro.R.string.i8));
                return;
            }
            activity.returnResult(cropFilter, savedPath);
            activity.finish();
        });
    }
}

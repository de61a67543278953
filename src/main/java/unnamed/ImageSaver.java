/*
 * Renders the current edited photo into a new bitmap and writes it to a file, reporting integer
 * codes where 0 means success. startSave decides whether a save is needed, fills in the path and
 * starts a StorageCheckTask on a shared executor. saveImage sizes the bitmap, lets the subclass
 * draw it, post-processes it and writes it. The stored task lets saveImage stop before allocating
 * when cancelled.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.text.TextUtils;

import java.io.FileNotFoundException;
import java.security.InvalidParameterException;
import java.util.concurrent.Executor;

public abstract class ImageSaver {

    public final Context context;
    /**
     * Static, so each constructor call overwrites it for every saver; the constructor also uses it
     * to choose between an external and a default output path.
     */
    public static int maxSize = 10;
    /**
     * Set by startSave; while it is null, isTaskCancelled reports false.
     */
    public StorageCheckTask task;
    /**
     * When true, startSave resets the page state before launching the save task.
     */
    public boolean autoOpen = true;
    public String outputPath;
    public final Executor executor = ExecutorHolder.EXECUTOR;
    public EditParams callback = null;

    public ImageSaver(Context context, int targetSize) {
        final Paint dstAtopPaint = new Paint(3);
        final Paint multiplyPaint = new Paint(3);
        this.context = context.getApplicationContext();
        maxSize = targetSize;
        dstAtopPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        multiplyPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));

        outputPath = maxSize == 38 ? BitmapFileUtils.createExternalFilePath() : BitmapFileUtils.createDefaultFilePath();
    }

    public boolean isBgType() {
        // True only for instances of the BackgroundSaver subclass.
        return this instanceof BackgroundSaver;
    }

    /** After the save (with autoOpen) the editor page is kept as it is instead of being reset; no saver here does so. */
    public boolean keepsEditor() {
        return false;
    }

    /** The saved photo is added to the page's photos instead of replacing the edited one; no saver here does so. */
    public boolean isAppend() {
        return false;
    }

    public Bitmap processBitmap(Bitmap original) {
        return original;
    }

    /**
     * Draws the edited content into the blank bitmap; a non-zero return aborts saveImage and is
     * passed up as its result.
     */
    public abstract int writeBitmap(Bitmap bitmap, int targetSize) throws FileNotFoundException;

    public final boolean isTaskCancelled() {
        if (task == null) {
            return false;
        }
        return task.future.isCancelled();
    }

    public final int saveImage(int targetSize, String outputPath) throws FileNotFoundException {
        String tag = getOutputPath();
        StringHelpers.logCount("", "", new StringBuilder(), targetSize, tag);

        String secondTag = getOutputPath();
        StringHelpers.logCount("", "", new StringBuilder(), targetSize, secondTag);
        // A null size is treated as an invalid request; computeTargetSize returns null when there
        // is no current photo.
        Point size = computeTargetSize(targetSize);
        if (size == null) {
            throw new InvalidParameterException(Strings.lookup("", ""));
        }
        String sizeTag = getOutputPath();
        StringBuilder message = new StringBuilder();
        message.append(Strings.lookup("", ""));
        ColorMath.appendValue("", "", message, size.x);
        Logger2.log(sizeTag, message.append(size.y).append(Strings.lookup("", "")).toString());
        // Cancellation returns 0, the same code as success, and happens before the large bitmap is
        // allocated.
        if (isTaskCancelled()) {
            return 0;
        }
        Bitmap output = BitmapUtils.createBitmap(size.x, size.y, Bitmap.Config.ARGB_8888);
        if (output == null) {
            throw new OutOfMemoryError(Strings.lookup("", ""));
        }
        int code = writeBitmap(output, targetSize);
        if (code != 0) {
            return code;
        }
        boolean success;
        try {
            // The format is chosen by the suffix of this.outputPath, but the bytes go to the
            // outputPath argument.
            if (this.outputPath != null && this.outputPath.endsWith(Strings.lookup("", ""))) {
                success = BitmapFileUtils.saveBitmapToFile(processBitmap(output), Bitmap.CompressFormat.PNG, outputPath);
            } else {
                success = BitmapIo.saveRawBitmap(processBitmap(output), outputPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 260;
        }
        if (!success) {
            return 260;
        }
        output.recycle();
        return 0;
    }

    public final void startSave(SaveRequest request, SaveListener listener) {
        EditItem item = EditorUtils.currentPage();
        // The save is skipped only when a file already exists at outputPath and the current page
        // is not marked selected; this check runs before outputPath may be filled from the
        // request.
        boolean needsSave = true;
        boolean isEdited = item != null && item.selected;

        if (PathUtils2.exists(this.outputPath) && !isEdited) {
            needsSave = false;
        }

        // A null request is only logged, and the listener hears nothing.
        if (request == null) {
            Logger2.log(getOutputPath(), Strings.lookup("", ""));
            return;
        }
        // Builds the path from the request's directory and file name only when no path is set yet.
        if (TextUtils.isEmpty(this.outputPath)) {
            String dir = request.getDirPath();
            String name = request.getFileName();
            BitmapFileUtils fileUtils = BitmapFileUtils.INSTANCE;
            Intrinsics.checkNotNullParameter(dir, "dirPath");
            this.outputPath = BitmapFileUtils.createFilePath(dir, name, false);
        }
        Logger2.log(getOutputPath(), Strings.lookup("", "") + this.outputPath);
        if (listener != null) {
            listener.onStart(needsSave);
        }
        if (needsSave) {
            if (autoOpen) {
                EditorUtils.resetPageState();
            }
            task = new StorageCheckTask(this, listener);
            task.executeOnExecutor(executor, new Void[0]);
        } else if (listener != null) {
            // With no save needed, the listener is finished at once: with 0 if the file exists,
            // otherwise with 263.
            if (PathUtils2.exists(outputPath)) {
                listener.onFinished(0, outputPath);
            }
            else {
                listener.onFinished(263, outputPath);
            }
        }
    }

    public abstract String getOutputPath();

    /**
     * Example: targetSize 4000, max side 3000 and screen 1080 give side min(4000, 3000) = 3000.
     * With scale factor 1 the width is 3000, and a 200 by 100 layer at rotation 0 gives ratio 2
     * and height 6000.
     */
    public Point computeTargetSize(int targetSize) {
        PhotoMaskView currentLayer = EditorUtils.currentPhoto();
        EditorManager manager = EditorManager.getInstance();
        manager.getClass();

        if (currentLayer == null) {
            return null;
        }

        int size = currentLayer.getMaxSide();
        int screenSize = ViewUtils2.getScreenSize(this.context);
        MultiLayerEditor config = EditorUtils.currentPage();
        // With a selection the size comes from computeScaledSize, and the screen-based cap below
        // is not used.
        if (config != null && config.hasSelection) {
            return BitmapFileUtils.computeScaledSize(currentLayer, targetSize);
        }

        float side = Math.min(targetSize, Math.max(size, screenSize));
        int width = (int) (currentLayer.getScaleFactor() * side);
        float ratio = currentLayer.width / currentLayer.height;
        // A rotation that is not a multiple of 180, after truncation to int, swaps the aspect
        // ratio.
        if (((int)currentLayer.rotation) % 180 != 0) {
            ratio = currentLayer.height / currentLayer.width;
        }
        int height = (int) (ratio * width);
        return new Point(width, height);
    }
}

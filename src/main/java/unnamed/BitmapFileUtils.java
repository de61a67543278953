/*
 * Builds destination paths and MediaStore entries for saved images and writes bitmaps to them.
 * Each path builder first makes sure its target directory exists, deleting any plain file that
 * occupies that path, and then passes naming to FileNames.createFileName. saveBitmap chooses a
 * compression format from a type string. It sends the write to saveBitmapToUri when the
 * destination starts with a given prefix and to saveBitmapToFile otherwise. computeScaledSize
 * works out an output height that keeps an item's aspect ratio for a chosen width.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class BitmapFileUtils {
    public static final BitmapFileUtils INSTANCE = new BitmapFileUtils();
    public static final Integer[] EMPTY_INTEGERS = new Integer[0];
    /**
     * Tag used for the debug log lines in computeScaledSize.
     */
    public static final String TAG = StringDecoder.decode("", "");
    /** The widths an edited item is written at, largest first (SaveCoordinator starts at index 5, then goes smaller). */
    public static final Integer[] sizes = {4096, 3840, 3264, 3072, 2560, 2048, 1920, 1600, 1440, 1280, 1080, 960, 720, 640, 480};

    /** A new file in the app's cache for an item's edited pixels. */
    public static final String createSavePath() {
        // The cache directory is created on demand. The result of mkdirs is not checked, so a
        // directory that cannot be created only shows up when the file is written.
        java.io.File dir = new java.io.File(CacheDirProvider.getCacheDir());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // System.nanoTime keeps names distinct across calls within one process, giving names such
        // as edit_123456789.png. The value is not wall-clock time.
        return new java.io.File(dir, "edit_" + System.nanoTime() + ".png").getPath();
    }

    /**
     * Returns the pixel size to render an item at for a given target width, keeping the item's
     * height-to-width ratio. A null item gives null.
     */
    public static final Point computeScaledSize(EditItem baseEditorView, int targetWidth) {
        if (baseEditorView == null) {
            return null;
        }
        // Scale mode 7 takes the image's own pixel dimensions. Any other mode takes the item's
        // width and height fields.
        boolean scaleModeIsInvertedDimensions = baseEditorView.getScaleMode() == 7;
        int imageWidth = baseEditorView.getImageWidth();
        int imageHeight = baseEditorView.getImageHeight();
        // Logs the mode flag, the target width and the image size for debugging only. The result
        // does not depend on this.
        StringBuilder sb = new StringBuilder();
        StringBuilders.appendFlag("", "", sb, scaleModeIsInvertedDimensions);
        AppendHelper.append("", "", sb, targetWidth);
        AppendHelper.append("", "", sb, imageWidth);
        Logger4.debug(TAG, AppendHelper.append("", "", sb, imageHeight));
        float width = scaleModeIsInvertedDimensions ? baseEditorView.getImageWidth() : baseEditorView.width;
        float height = scaleModeIsInvertedDimensions ? baseEditorView.getImageHeight() : baseEditorView.height;
        // Rotation is truncated to whole degrees. Only in scale mode 7 does a rotation of 90 or
        // 270 degrees swap the two sides.
        int rotation = (int) baseEditorView.rotation;
        // A quarter-turn rotation swaps the image's width and height.
        if (scaleModeIsInvertedDimensions && rotation % 180 != 0) {
            width = scaleModeIsInvertedDimensions ? baseEditorView.getImageHeight() : baseEditorView.height;
            height = scaleModeIsInvertedDimensions ? baseEditorView.getImageWidth() : baseEditorView.width;
        }
        // Height follows the ratio and is truncated. A 1000x750 image at width 720 gives 720 *
        // 0.75 = 540, and a 1000x333 image gives 239.76, cut to 239. A width of 0 makes the ratio
        // infinite or NaN, and the cast then yields Integer.MAX_VALUE or 0.
        int targetHeight = (int) (targetWidth * (height / width));
        // A zero side is reported as an error, but the point is still returned, so callers must
        // cope with a zero dimension.
        if (targetWidth == 0 || targetHeight == 0) {
            StringBuilder sb2 = new StringBuilder();
            AppendHelper.append("", "", sb2, targetWidth);
            Logger4.debug(TAG, sb2.append(StringDecoder.decode("", "")).append(targetHeight).toString());
            ErrorReporter.report(new IllegalArgumentException(StringDecoder.decode("", "")));
        }
        return new Point(targetWidth, targetHeight);
    }

    /**
     * Inserts a new row into the external MediaStore images table from three content values and
     * returns its URI, which is null if the insert fails. No image data is written here.
     */
    public static final Uri createImageUri(Context context) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode("", ""), FileNames.createFileName(StringDecoder.decode("", ""), StringDecoder.decode("", "")));
        contentValues.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        contentValues.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
    }

    /**
     * Resolves the save directory from app preferences, makes sure it is a directory, and returns
     * a generated file name inside it.
     */
    public static final String createDefaultFilePath() {
        String dirPath = AppendHelper.appendAndBuild(AppendHelper.newBuilder(AppPrefs.getSaveDirectory(AppContext.get())), "", "");
        File file = new File(dirPath);
        // A plain file sitting at the directory path is deleted so that mkdirs can create a
        // directory in its place.
        if (file.exists() && !file.isDirectory()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        String createFileName = FileNames.createFileName(dirPath, StringDecoder.decode("", ""));
        Preconditions3.checkNotNullExpression(createFileName, "createFileName(...)");
        return createFileName;
    }

    /**
     * Works like createDefaultFilePath but appends a further segment to the directory path before
     * the file name is generated.
     */
    public static final String createAlternateFilePath() {
        String dirPath = AppendHelper.appendAndBuild(AppendHelper.newBuilder(AppPrefs.getSaveDirectory(AppContext.get())), "", "");
        File file = new File(dirPath);
        if (file.exists() && !file.isDirectory()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        String createFileName = FileNames.createFileName(AppendHelper.appendAndBuild(AppendHelper.newBuilder(dirPath), "", ""), StringDecoder.decode("", ""));
        Preconditions3.checkNotNullExpression(createFileName, "createFileName(...)");
        return createFileName;
    }

    /**
     * Roots the path at external storage instead of the preference directory and adds a separator
     * before the name is generated.
     */
    public static final String createExternalFilePath() {
        StringBuilder sb = new StringBuilder();
        String dirPath = MethodValidator.appendText(android.os.Environment.getExternalStorageDirectory().getAbsolutePath(), "", "", sb);
        File file = new File(dirPath);
        if (file.exists() && !file.isDirectory()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        String separator = File.separator;
        String createFileName = FileNames.createFileName(AppendHelper.appendAndBuild(new StringBuilder().append(dirPath).append(separator), "", ""), StringDecoder.decode("", ""));
        Preconditions3.checkNotNullExpression(createFileName, "createFileName(...)");
        return createFileName;
    }

    /**
     * Uses the fixed storage root plus an extra segment as the directory, and passes the caller's
     * string as the second argument to createFileName.
     */
    public static final String createFileNameInDefaultDir(String str) {
        String storageRoot = AppConstants.STORAGE_ROOT;
        File file = new File(storageRoot);
        if (file.exists() && !file.isDirectory()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        String createFileName = FileNames.createFileName(AppendHelper.newBuilder(storageRoot).append(StringDecoder.decode("", "")).toString(), str);
        Preconditions3.checkNotNullExpression(createFileName, "createFileName(...)");
        return createFileName;
    }

    /**
     * Makes sure dirPath is a directory and appends fileName to it. The flag then chooses which of
     * two values createFileName gets as its second argument.
     */
    public static final String createFilePath(String dirPath, String fileName, boolean z) {
        Preconditions3.checkNotNullParameter(dirPath, "dirPath");
        File file = new File(dirPath);
        if (file.exists() && !file.isDirectory()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        String path = ExceptionFactory.append("", "", fileName, AppendHelper.newBuilder(dirPath));
        String createFileName = FileNames.createFileName(path, z ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
        Preconditions3.checkNotNullExpression(createFileName, "createFileName(...)");
        return createFileName;
    }

    /**
     * Unlike createImageUri, the flag chooses both the name argument and a second content value.
     * The new entry is opened for writing and closed at once, with no data written.
     */
    public static final Uri insertImageUri(Context context, String str, boolean z) {
        Preconditions3.checkNotNullParameter(context, "context");
        ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode("", ""), FileNames.createFileName(str, z ? StringDecoder.decode("", "") : StringDecoder.decode("", "")));
        contentValues.put(StringDecoder.decode("", ""), z ? StringDecoder.decode("", "") : StringDecoder.decode("", ""));
        contentValues.put(StringDecoder.decode("", ""), StringDecoder.decode("", ""));
        Uri insert = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        if (insert != null) {
            try {
                OutputStream openOutputStream = context.getContentResolver().openOutputStream(insert);
                // A null stream, or an exception while opening it, does not change the result, and
                // the inserted URI is still returned.
                if (openOutputStream != null) {
                    openOutputStream.flush();
                    openOutputStream.close();
                    return insert;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return insert;
    }

    /**
     * Null or empty input gives an empty string. Otherwise the input is tested for three markers
     * in order and one of three values is returned, with the first two markers sharing a result.
     */
    public static final String getImageFormatSuffix(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        Preconditions3.checkNotNull(str);
        return (kotlin.text.StringsKt.contains(str, StringDecoder.decode("", ""), false) || kotlin.text.StringsKt.contains(str, StringDecoder.decode("", ""), false)) ? StringDecoder.decode("", "") : kotlin.text.StringsKt.contains(str, StringDecoder.decode("", ""), false) ? StringDecoder.decode("", "") : StringDecoder.decode("", "");
    }

    /**
     * One type value selects JPEG, a second selects WEBP, and any other value, null included,
     * selects PNG. Destinations starting with the given prefix are parsed as URIs and written
     * through the content resolver, and all others are written as files.
     */
    public static final boolean saveBitmap(Context context, Bitmap bitmap, String dstSavedPath, String type) {
        Preconditions3.checkNotNullParameter(dstSavedPath, "dstSavedPath");
        if (StringDecoder.decode("", "").equals(type)) {
            BitmapFileUtils bitmapFileUtils = INSTANCE;
            if (kotlin.text.StringsKt.startsWith(dstSavedPath, StringDecoder.decode("", ""), false)) {
                Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
                Uri parse = Uri.parse(dstSavedPath);
                bitmapFileUtils.getClass();
                return saveBitmapToUri(context, bitmap, compressFormat, parse);
            }
            Bitmap.CompressFormat compressFormat2 = Bitmap.CompressFormat.JPEG;
            return saveBitmapToFile(bitmap, compressFormat2, dstSavedPath);
        }
        boolean equals = StringDecoder.decode("", "").equals(type);
        BitmapFileUtils bitmapFileUtils2 = INSTANCE;
        Bitmap.CompressFormat compressFormat3 = equals ? Bitmap.CompressFormat.WEBP : Bitmap.CompressFormat.PNG;
        if (kotlin.text.StringsKt.startsWith(dstSavedPath, StringDecoder.decode("", ""), false)) {
            Uri parse2 = Uri.parse(dstSavedPath);
            bitmapFileUtils2.getClass();
            return saveBitmapToUri(context, bitmap, compressFormat3, parse2);
        }
        return saveBitmapToFile(bitmap, compressFormat3, dstSavedPath);
    }

    /**
     * Writes at quality 100, which the lossless PNG format ignores. Returns false for a null URI,
     * a failed compress or an IOException.
     */
    public static boolean saveBitmapToUri(Context context, Bitmap bitmap, Bitmap.CompressFormat compressFormat, Uri uri) {
        Preconditions3.checkNotNullParameter(compressFormat, "");
        if (uri != null) {
            try {
                OutputStream openOutputStream = context.getContentResolver().openOutputStream(uri);
                Preconditions3.checkNotNull(openOutputStream);
                boolean compress = bitmap.compress(compressFormat, 100, openOutputStream);
                openOutputStream.close();
                if (compress) {
                    return true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Returns false for a null path or bitmap.
     */
    public static final boolean saveBitmapToFile(Bitmap bitmap, Bitmap.CompressFormat compressFormat, String str) {
        Preconditions3.checkNotNullParameter(compressFormat, "");
        if (str == null || bitmap == null) {
            return false;
        }
        File file = new File(str);
        // An existing file is deleted before the stream opens, so a failed write leaves no old
        // image at that path.
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            boolean compress = bitmap.compress(compressFormat, 100, fileOutputStream);
            fileOutputStream.close();
            if (compress) {
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }
}

/*
 * Sizes and draws the saved image for a cutout and background editor through one shared ImageSaver
 * instance. getInstance stores the mode in the static editMode, which later steers both
 * computeTargetSize and writeBitmap. computeTargetSize picks the output dimensions from the editor
 * view's background ratio, from the background picture, or from sticker sizing, and otherwise
 * falls back to the superclass. writeBitmap draws into the given bitmap under a class-wide lock;
 * in mode 3 it first prepares the current photo's mask at the base target size. Both methods read
 * the public editorView field, which this class never assigns.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Point;
import android.graphics.RectF;

import java.security.InvalidParameterException;

import photoeditor.ai.photo.editor.photoeditorpro.data.imgproc.editorview.CutoutBgEditorView;

public final class CutoutSaveProcessor extends ImageSaver {
    public static final String TAG = Strings.decode("", "");
    /**
     * Created only by the first getInstance call, so its size argument is the maxSize from that
     * call; later calls reuse it but still overwrite editMode and ImageSaver.maxSize.
     */
    public static CutoutSaveProcessor instance;
    /**
     * Values 1, 2 and 3 take their own paths in both sizing and drawing; any other value uses the
     * superclass size and the default drawing path.
     */
    public static int editMode;
    /**
     * While null, computeTargetSize defers to the superclass and writeBitmap ends with its default
     * code 263.
     */
    public CutoutBgEditorView editorView;

    public static CutoutSaveProcessor getInstance(Context context, int mode) {
        editMode = mode;
        // Set before the null check, so it changes on every call even when the existing instance
        // is returned.
        ImageSaver.maxSize = mode == 3 ? 21 : 38;
        if (instance == null) {
            instance = new CutoutSaveProcessor(context, ImageSaver.maxSize);
        }
        return instance;
    }

    public CutoutSaveProcessor(Context context, int size) {
        super(context, size);
    }

    @Override
    public final String getOutputPath() {
        return TAG;
    }

    @Override
    public final Bitmap processBitmap(Bitmap bitmap) {
        // Returns the input unchanged, so nothing is altered before writeBitmap draws.
        return bitmap;
    }

    @Override
    public final Point computeTargetSize(int size) {
        CutoutBgEditorView editorView = this.editorView;
        if (editorView != null) {
            // A positive background ratio wins over every mode: width is the requested size and
            // height is size divided by the ratio, truncated, e.g. size 1000 with ratio 1.5 gives
            // 1000 x 666.
            if (editorView.getBgRatio() > 0.0f) {
                if (editorView.bgRatio > 0.0f) {
                    return new Point(size, (int) (size / editorView.bgRatio));
                }
                return null;
            }
            int mode = editMode;
            if (mode == 3) {
                // Mode 3 sizes from the background picture only in edit mode 2 with background
                // mode 1, a background URI and a valid decoded background bitmap.
                if (editorView.mEditMode == 2
                        && editorView.bgMode == 1
                        && editorView.bgUri != null
                        && BitmapUtils.isValid(editorView.bgImageBitmap)) {
                    if (editorView.bgMode == 1 && editorView.bgUri != null) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Only the bounds are read, so options receives the image's width and
                        // height without the pixels being decoded.
                        options.inJustDecodeBounds = true;
                        BitmapUtils.decodeBounds(
                                editorView.getContext(),
                                options,
                                editorView.bgUri);
                        int imageWidth = options.outWidth;
                        int imageHeight = options.outHeight;
                        int targetWidth;
                        int targetHeight;
                        // Scales the longer side down to size and keeps the aspect: 3000 x 4000
                        // with size 2000 gives 1500 x 2000, and 4000 x 3000 gives 2000 x 1500; an
                        // image within size, or a square one of any size, keeps its own
                        // dimensions.
                        if (imageHeight > imageWidth && imageHeight > size) {
                            targetHeight = size;
                            targetWidth = (int) ((float) (imageWidth * size) / (float) imageHeight);
                        } else if (imageWidth <= imageHeight || imageWidth <= size) {
                            targetWidth = imageWidth;
                            targetHeight = imageHeight;
                        } else {
                            targetHeight = (int) ((float) (imageHeight * size) / (float) imageWidth);
                            targetWidth = size;
                        }
                        // A rotation that is a multiple of 180 keeps width and height; 90 or 270
                        // swaps them so the point matches the image as it is shown.
                        if (BitmapUtils.getRotation(editorView.getContext(), editorView.bgUri) % 180 == 0) {
                            return new Point(targetWidth, targetHeight);
                        }
                        return new Point(targetHeight, targetWidth);
                    }
                    if (BitmapUtils.isValid(editorView.bgImageBitmap)) {
                        return new Point(
                                editorView.bgImageBitmap.getWidth(),
                                editorView.bgImageBitmap.getHeight());
                    }
                    StringBuilder builder = new StringBuilder();
                    builder.append(Strings.decode("", "")).append(editorView.mEditMode);
                    String s = builder.append(Strings.decode("", "")).append(editorView.bgImageBitmap).toString();
                    Logger2.log(CutoutBgEditorView.TAG, s);
                    return null;
                }
                // With background mode 2 the save takes the background bitmap's own dimensions; if
                // that bitmap is not valid, the modes and the bitmap are logged and null is
                // returned.
                if (editorView.mEditMode == 2 && editorView.bgMode == 2) {
                    // sizing the save by the background's crop rectangle, then by its stored size: the editor view
                    // keeps neither (it keeps the picture itself, used below): not compiled
                    /*
                    RectF cropRect = editorView.cropRect;
                    if (!cropRect.isEmpty()) {
                        float ratio = size / cropRect.width();
                        return new Point(
                                size,
                                (int) (ratio * cropRect.height()));
                    }
                    if (editorView.bgWidth > 0 && editorView.bgHeight > 0) {
                        return new Point(
                                size,
                                (int) ((float) size
                                        / editorView.bgWidth
                                        * editorView.bgHeight));
                    }
                    */
                    if (BitmapUtils.isValid(editorView.bgImageBitmap)) {
                        return new Point(
                                editorView.bgImageBitmap.getWidth(),
                                editorView.bgImageBitmap.getHeight());
                    }
                    StringBuilder builder = new StringBuilder();
                    builder.append(Strings.decode("", "")).append(editorView.mEditMode);
                    String s = builder.append(Strings.decode("", "")).append(editorView.bgImageBitmap).toString();
                    Logger2.log(CutoutBgEditorView.TAG, s);
                    return null;
                }
            } else if (mode == 2) {
                // Modes 2 and 1 leave the whole size choice to the editor view's sticker sizing
                // and its border-sticker sizing.
                return this.editorView.getSaveImageSizeSticker();
            } else if (mode == 1) {
                return this.editorView.getSaveImageSizeBorderSticker();
            }
        }
        // Reached with no editor view, in mode 3 when neither background case applies, and in any
        // other mode.
        return super.computeTargetSize(size);
    }

    @Override
    public final int writeBitmap(Bitmap bitmap, int size) {
        try {
            // The lock on the class object lets only one write run at a time; a cancelled task
            // skips drawing and returns 0.
            synchronized (CutoutSaveProcessor.class) {
                if (!isTaskCancelled()) {
                    int mode = editMode;
                    int result = 263;
                    if (mode == 3) {
                        PhotoMaskView currentView = EditorUtils.currentPhoto();
                        // Calls the superclass sizing, not the override, so the mask follows the
                        // base target size, or the bitmap's own size when that is null.
                        Point targetSize = super.computeTargetSize(size);
                        int prepareResult;
                        if (targetSize == null) {
                            prepareResult = currentView.prepareMask(bitmap.getWidth(), bitmap.getHeight());
                        } else {
                            prepareResult = currentView.prepareMask(targetSize.x, targetSize.y);
                        }
                        // Any nonzero code from preparing the mask is returned as is, and nothing
                        // is drawn.
                        if (prepareResult != 0) {
                            return prepareResult;
                        }
                        Canvas canvas = new Canvas(bitmap);
                        // A mask that is still not valid after preparation throws instead of
                        // letting the cutout be drawn without it.
                        if (!BitmapUtils.isValid(currentView.getMaskBitmap())) {
                            throw new InvalidParameterException(
                                    Strings.decode("", ""));
                        }
                        Bitmap maskBitmap = currentView.getMaskBitmap();
                        CutoutBgEditorView editorView = this.editorView;
                        if (editorView != null) {
                            result = editorView.drawCutout(canvas, maskBitmap);
                        }
                    } else if (mode == 1) {
                        // Set bits 3 are anti-aliasing plus bitmap filtering; mode 1 yields 260
                        // when an editor view is set and 263 otherwise.
                        new Canvas(bitmap).setDrawFilter(new PaintFlagsDrawFilter(0, 3));
                        if (this.editorView != null) {
                            BitmapUtils bitmapUtils = BitmapUtils.INSTANCE;
                            result = 260;
                        }
                    } else {
                        Canvas canvas = new Canvas(bitmap);
                        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, 3));
                        CutoutBgEditorView editorView = this.editorView;
                        if (editorView != null) {
                            // Any other mode draws the editor content onto the filtered canvas and
                            // returns the view's code.
                            result = editorView.drawContent(canvas);
                        }
                    }
                    return result;
                }
            }
            return 0;
        } catch (OutOfMemoryError oom) {
            BitmapUtils bitmapUtils = BitmapUtils.INSTANCE;
            // The error is rethrown, so the caller still sees the out-of-memory failure.
            throw oom;
        }
    }
}

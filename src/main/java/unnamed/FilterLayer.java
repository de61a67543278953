package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;

import java.io.InputStream;

/**
 * A custom sticker of the editor: a photo of the user placed on the canvas (the "custom" sticker tab). It
 * keeps its source photo, how it is sized and aligned on the canvas, and its filter parameters.
 */
public class FilterLayer extends LayerView {
    /** Size modes: fit the photo inside the canvas, or keep its own pixel size. */
    public static final int SIZE_FIT = 0;
    public static final int SIZE_ORIGINAL = 1;

    public GalleryItem data;
    public android.net.Uri sourceUri;
    /** The crop of the photo inside the sticker, and the photo's EXIF orientation (0-3, quarter turns). */
    public final android.graphics.Matrix transform = new android.graphics.Matrix();
    public int orientationIndex;
    /** The sticker's points (4 corners + centre) and a saved copy of them (shown while its photo is replaced). */
    public float[] matrixValues = mappedPoints;
    public final float[] displayValues = new float[10];
    public int sizeMode = SIZE_FIT;
    public int alignMode;
    public float offsetX;
    public float offsetY;
    public boolean contentChanged;
    public boolean styleChanged;
    public boolean processing;
    public EditParams filterParams = new EditParams();
    /** The adjust screen is open on this layer; showProcessed = draw the filtered render (false shows the photo as it was). */
    public boolean adjusting;
    /**
     * The eraser's brush on this layer: its width (dp) and the softness of its edge. The layer only keeps them: it
     * draws no stroke (the eraser page erases photo items, ImageEditView2).
     */
    public float baseStrokeWidth = 25f;
    public int featherSize;
    public boolean showProcessed = true;
    public final BitmapCache bitmapCache = new BitmapCache();
    public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final java.util.ArrayList<Bundle> subUndoStack = new java.util.ArrayList<>();

    @Override
    public float getAlpha() {
        return alpha;
    }

    @Override
    public void setAlpha2(float value) {
        alpha = Math.max(0.0F, Math.min(1.0F, value));
        bitmapPaint.setAlpha(Math.round(alpha * 255.0F));
    }

    public void setSizeMode(int mode) {
        sizeMode = mode;
    }

    /** Puts the sticker back to its first state; mode 1 also forgets its photo. */
    public void reset(int mode) {
        resetTransform();
        offsetX = 0.0F;
        offsetY = 0.0F;
        alignMode = 0;
        flipH = false;
        flipV = false;
        rotation = 0.0F;
        if (mode == 1) {
            clearCache();
        }
    }

    public void reset() {
        reset(0);
    }

    /** Loads the photo of the item; keepTransform keeps the sticker where it is. */
    public boolean setImage(GalleryItem item, boolean keepTransform) {
        if (item == null) {
            return false;
        }
        Bitmap bitmap = decode(item);
        if (bitmap == null) {
            return false;
        }
        clearCache();
        data = item;
        uri = item.uri;
        sourceUri = item.uri;
        imagePath = item.path;
        sourceBitmap = bitmap;
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();
        contentChanged = true;
        if (!keepTransform) {
            fitToBounds(false, false);
        }
        dirty = true;
        return true;
    }

    public boolean loadImage(GalleryItem item, boolean keepTransform) {
        return setImage(item, keepTransform);
    }

    /** Fits the photo in the canvas (by its size mode); centred moves it to the canvas centre. */
    public void fitToBounds(boolean centred, boolean keep) {
        int boundsWidth = layoutWidth > 0 ? layoutWidth : canvasWidth;
        int boundsHeight = layoutHeight > 0 ? layoutHeight : canvasHeight;
        if (boundsWidth <= 0 || boundsHeight <= 0 || imageWidth <= 0 || imageHeight <= 0) {
            return;
        }
        if (sizeMode == SIZE_ORIGINAL && imageWidth <= boundsWidth && imageHeight <= boundsHeight) {
            if (!keep) {
                matrix.reset();
            }
            matrix.postTranslate((boundsWidth - imageWidth) / 2.0F, (boundsHeight - imageHeight) / 2.0F);
            applyMatrix();
        } else {
            fitToBounds(boundsWidth, boundsHeight, imageWidth, imageHeight, keep);
        }
        if (!centred) {
            translate(offsetX, offsetY);
        }
    }

    /** Keeps the state for the undo of a sub-page (its own history, apart from the editor's). */
    public void saveSubUndoState() {
        Bundle state = new Bundle();
        saveState(0, state);
        subUndoStack.add(state);
    }

    public void setProcessing(boolean value) {
        processing = value;
    }

    public boolean isAdjusting() {
        return adjusting;
    }

    public void setAdjusting(boolean value) {
        adjusting = value;
    }

    /** The compare button: false shows the photo without its filter, true the filtered render. */
    public void setShowProcessed(boolean value) {
        showProcessed = value;
        refreshContent();
    }

    /** The filter parameters changed: the render is made again (keepCache keeps the current one until then). */
    public void updateRender(boolean keepCache) {
        if (!keepCache) {
            clearCache();
        }
        refreshContent();
    }

    public void clearCache() {
        Bitmap cached = cachedBitmap;
        cachedBitmap = null;
        if (cached != null && cached != sourceBitmap && !cached.isRecycled()) {
            cached.recycle();
        }
        resetCache();
    }

    /** Draws the sticker where its matrix places it, mirrored by its flips. */
    @Override
    public void draw(Canvas canvas) {
        if (!isVisible()) {
            return;
        }
        canvas.save();
        canvas.concat(matrix);
        canvas.scale(flipH ? -1.0F : 1.0F, flipV ? -1.0F : 1.0F, imageWidth / 2.0F, imageHeight / 2.0F);
        drawContent(canvas);
        canvas.restore();
    }

    @Override
    public void drawContent(Canvas canvas) {
        Bitmap bitmap = showProcessed && cachedBitmap != null ? cachedBitmap : sourceBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, 0.0F, 0.0F, bitmapPaint);
        }
    }

    /** Decodes the photo no larger than the canvas (at most twice its longer side). */
    Bitmap decode(GalleryItem item) {
        try {
            int side = Math.max(canvasWidth, canvasHeight);
            if (side <= 0) {
                android.util.DisplayMetrics metrics = AppContext.get().getResources().getDisplayMetrics();
                side = Math.max(metrics.widthPixels, metrics.heightPixels);
            }
            int limit = Math.max(1, side) * 2;
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            open(item, bounds);
            int sample = 1;
            while (bounds.outWidth / (sample * 2) >= limit || bounds.outHeight / (sample * 2) >= limit) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            return open(item, options);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static Bitmap open(GalleryItem item, BitmapFactory.Options options) throws java.io.IOException {
        if (item.uri != null) {
            try (InputStream in = AppContext.get().getContentResolver().openInputStream(item.uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        }
        return BitmapFactory.decodeFile(item.path, options);
    }
}

/*
 * Renders a page background in one of several modes held in mode: a flat colour (1, 4, 32), a
 * single picture stretched over the view (2), a repeated tile grid (16), a centre-cropped picture
 * (64), or a generated preview drawn through a cover-and-centre matrix (128). Settings start from
 * AppPrefs in the constructor and travel through a Bundle via saveState and restoreState.
 * prepareRender must run once the view size is known: it loads what the mode needs, counts tiles
 * or builds the preview, and rebuilds matrix, after which draw paints to the screen and
 * drawToBitmap to an output buffer. The single picture comes from outputUri or from a
 * PhotoMaskView source, and setting a non-null one clears the other.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

/**
 * Fields such as context, viewWidth, viewHeight, scale, maxTextureSize, needsReload and
 * thumbnailBitmap are not declared here and come from BaseImageEditor.
 */
public class ImageRenderer extends BaseImageEditor {

    /**
     * Renderer mode.
     */
    public int mode = 2;
    /**
     * Scaled background bitmap.
     */
    public Bitmap scaledBitmap;
    /**
     * Bitmap, displayed on a canvas.
     */
    public Bitmap previewBitmap;
    /**
     * Picture uri.
     */
    public Uri uri;
    /**
     * Only carried through the Bundle by saveState and restoreState; nothing else here reads it.
     */
    public boolean flag = false;
    /**
     * Cached colors id.
     */
    public int cachedId;
    /**
     * TAG for logging.
     */
    public static final String TAG = Strings.decode("", "");
    /**
     * Tile grid size.
     */
    public int columns = 0;
    /**
     * Set by prepareRender in tile mode to the number of whole or partial tiles needed to cover
     * the view, so drawTiles loops rows by columns.
     */
    public int rows = 0;

    /**
     * Loads the saved mode, media path, background colour, picture uri and texture size from
     * AppPrefs, using the context set up by super().
     */
    public ImageRenderer() {
        super();
        mode = AppPrefs.getStoredLevel(context, false);
        mediaPath = AppPrefs.getStoredString(context, false);
        bgColor = AppPrefs.getStoredIndexOr(context, false);
        uri = AppPrefs.getStoredUri(context, false);
        int mm = maxTextureSize = AppPrefs.getStoredMode(context);

        // A single-picture background with no stored texture size (-1) gets 2, and the value is
        // written back so later loads agree.
        if (mode == 2 && mm == -1) {
            mm = maxTextureSize = 2;
            AppPrefs.setCount(context, mm);
        }
        // Remembering the applied colour id lets restoreState skip reapplying the same gradient.
        if (mode == 8) {
            int colorId = AppPrefs.getStoredIndexFlagged(context, false);
            cachedId = colorId;
            ColorUtils2.applyGradient(colorId);
            Logger2.log(Strings.decode("", ""),

                    Strings.decode("", ""));
        }
    }

    /**
     * Scales and transforms a bitmap using maxTextureSize, scale truncated to int, transformMatrix
     * and the scale factor EditorUtils reads; reloadBitmap passes it a copied source bitmap.
     */
    public Bitmap processBitmap(Bitmap source) {
        float tScale = EditorUtils.readScale(context, EditorUtils.isTransformMode());
        return BitmapUtils.transformBitmap(source, maxTextureSize, (int) scale,
                transformMatrix, tScale);
    }

    /** The picture used when the chosen one can't be read: one white pixel (drawn stretched: a plain white page). */
    static Bitmap defaultBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFFFFFFFF);
        return bitmap;
    }

    /**
     * Decodes in two passes, bounds first to pick inSampleSize for the view, then the pixels,
     * rotated by the EXIF angle. A null uri, an unreadable size or a failed decode returns
     * processBitmap(defaultBitmap()) without storing it in originalBitmap.
     */
    public Bitmap loadBitmap(Uri uri) {
        if (uri != null) {
            // Kept in flags so drawToBitmap can reapply the same rotation when it rebuilds the
            // picture.
            flags = BitmapUtils.readRotation(context, uri);

            String label = Strings.decode("", "");
            // Logs the seconds since the stopwatch last started, for example 1500 ms as 1.5, then
            // restarts it so the next log measures from here.
            Stopwatch.getInstance().endTime = System.currentTimeMillis();
            StringBuilder timing = StringBuilders.of(label).append(":");
            Stopwatch stopwatch = Stopwatch.getInstance();
            Log.e("", timing.append((stopwatch.endTime - stopwatch.startTime) / 1000.0F).toString());
            Stopwatch.getInstance().startTime = System.currentTimeMillis();

            // Decode the bounds first
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only outWidth and outHeight are filled in this pass; no pixels are allocated.
            options.inJustDecodeBounds = true;
            BitmapUtils.decodeBounds(context, options, uri);
            originalHeight = options.outHeight;
            originalWidth = options.outWidth;

            StringBuilder builder = new StringBuilder();
            builder.append(Strings.decode("", ""));
            ColorMath.append(builder, originalHeight, "", "");
            String s = builder.append(originalWidth).toString();
            Logger2.log(TAG, s);

            // BitmapFactory reports -1 for a size it could not read, so a negative size sends the
            // call to the white fallback.
            if (originalHeight >= 0 && originalWidth >= 0) {
                // The sample size shrinks the decode towards the view size; BitmapFactory uses it
                // as a power-of-two divisor, so 2 halves both width and height.
                options.inSampleSize = BitmapUtils.calculateInSampleSize(viewWidth, viewHeight, originalWidth, originalHeight);
            } else {
                return processBitmap(defaultBitmap());
            }

            // Now we got everything ready, let's decode it
            options.inJustDecodeBounds = false;
            // With inJustDecodeBounds now false, this pass allocates the sampled pixels.
            Bitmap bitmap = BitmapUtils.decodeUri(context, uri, options, 2);
            if (bitmap != null) {
                Matrix matrix = new Matrix();
                int fl = flags;
                // Rotates about the origin; a zero angle leaves the matrix as identity.
                if (fl != 0) {
                    matrix.postRotate(fl, 0, 0);
                }

                // In mode 4 only the rotation is applied; otherwise the picture is also scaled
                // against maxTextureSize and the stored scale factor.
                if (AppState.isMode4()) {
                    originalBitmap = BitmapUtils.applyMatrix(bitmap, matrix);
                } else {
                    float tScale = EditorUtils.readScale(context, EditorUtils.isTransformMode());
                    originalBitmap = BitmapUtils.transformBitmap(bitmap, maxTextureSize, flags, matrix, tScale);
                }

                return originalBitmap;
            } else {
                return processBitmap(defaultBitmap());
            }
        } else {
            return processBitmap(defaultBitmap());
        }
    }

    /**
     * Fill bitmap with color.
     *
     * @param color color
     */
    public final void fillColor(int color) {
        // Acts only when no texture size is set (-1), creating a 64 by 64 bitmap and filling it
        // with the colour.
        if (maxTextureSize == -1) {
            Bitmap b = BitmapUtils.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
            Canvas can = null;
            if (BitmapUtils.isValid(b)) {
                can = b != null ? new Canvas(b) : null;
                if (can != null) {
                    can.drawColor(color);
                }
            }
        }
    }

    /**
     * Draw the picture tile by tile.
     *
     * @param canvas canvas to stick this photo to
     */
    public final void drawTiles(Canvas canvas) {
        // The tile bitmap is loaded on first use; loadSourceBitmap may instead switch this
        // renderer to mode 2.
        if (!BitmapUtils.isValid(previewBitmap)) {
            loadSourceBitmap();
        }

        if (BitmapUtils.isValid(previewBitmap)) {
            previewBitmap.setDensity(canvas.getDensity());
            // Tiles sit at whole multiples of the bitmap size from the top-left; with a 1080-wide
            // view and 256-wide tile the fifth column spans 1024 to 1280 and the canvas clips the
            // overhang.
            for (int y = 0; y < rows; ++y) {
                for (int x = 0; x < columns; ++x) {
                    canvas.drawBitmap(previewBitmap, x * previewBitmap.getWidth(),
                            y * previewBitmap.getHeight(), null);
                }
            }
        }
    }

    /**
     * Fill screen with smallest possible zoom
     *
     * @param canvas canvas to stick this photo to
     * @param paint  paint to draw with, or null for a default one
     */
    public final void drawCenterCrop(Canvas canvas, Paint paint) {
        if (!BitmapUtils.isValid(previewBitmap)) {
            loadSourceBitmap();
        }

        if (BitmapUtils.isValid(previewBitmap)) {
            previewBitmap.setDensity(canvas.getDensity());

            // Crops the largest centred region of the bitmap that has the canvas's aspect ratio
            // and stretches it over the canvas.
            final float aspect = canvas.getWidth() / (float) canvas.getHeight();
            final float srcAspect = previewBitmap.getWidth() / (float) previewBitmap.getHeight();
            final int src_width;
            final int src_height;


            // Example: a 1080x1920 canvas (aspect 0.5625) and a 1000x1000 bitmap (aspect 1) take
            // the else branch: height 1000, width 562, giving a source rect from x 219 to 781.
            if (aspect >= srcAspect) {
                src_width = previewBitmap.getWidth();
                src_height = (int) (src_width / aspect);
            } else {
                src_height = previewBitmap.getHeight();
                src_width = (int) (src_height * aspect);
            }
            // Adding the width back to the left edge keeps the rect exactly src_width wide even
            // when half of it was rounded down.
            Rect src = new Rect(previewBitmap.getWidth() / 2 - src_width / 2,
                    previewBitmap.getHeight() / 2 - src_height / 2,
                    previewBitmap.getWidth() / 2 - src_width / 2 + src_width,
                    previewBitmap.getHeight() / 2 - src_height / 2 + src_height);

            RectF canvas_r = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
            // A null paint gets bitmap filtering and anti-aliasing so the stretched crop is
            // smoothed.
            if (paint == null) {
                paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
            }
            canvas.drawBitmap(previewBitmap, src, canvas_r, paint);
        }
    }

    public final boolean isSingleMode() {
        return (mode == 2);
    }

    /**
     * Tests outputUri, the single-picture source, not the uri field used for tiles and crops.
     */
    public final boolean hasUri() {
        return (outputUri != null);
    }

    /**
     * Decodes uri into previewBitmap for tile and crop modes. A null uri only logs. A uri starting
     * with a fixed prefix plus the app's package name, or a decode that fails or throws, stores
     * mode 2 and a default string in AppPrefs, switches to mode 2 and reloads the single picture
     * instead.
     */
    public final void loadSourceBitmap() {
        if (uri == null) {
            Logger2.log(TAG, Strings.decode("", ""));
            return;
        }
        if (uri.toString().startsWith(Strings.decode("", "") + context.getPackageName())) {
            AppPrefs.saveInt(context, 2, EditorUtils.isTransformMode());
            AppPrefs.saveString(context, Strings.decode("", ""), EditorUtils.isTransformMode());
            mode = 2;
            reloadBitmap();
            return;
        }

        Logger2.log(TAG, Strings.decode("", "") + uri);

        try {
            previewBitmap = BitmapUtils.decodeFromUri(context, new BitmapFactory.Options(), uri);
        } catch (Throwable e) {
            e.printStackTrace();
            previewBitmap = null;
        }
        if (previewBitmap == null) {
            AppPrefs.saveInt(context, 2, EditorUtils.isTransformMode());
            AppPrefs.saveString(context, Strings.decode("", ""), EditorUtils.isTransformMode());
            mode = 2;
            reloadBitmap();
        }
    }

    /**
     * A non-null uri drops the source view; a null one leaves source set so reloadBitmap falls
     * back to it.
     */
    public void setUri(Uri uri) {
        outputUri = uri;
        if (outputUri != null) {
            source = null;
        }
    }

    public PhotoMaskView source;

    /**
     * Null is ignored; a real view clears outputUri so hasUri becomes false and reloadBitmap reads
     * from the view.
     */
    public final void setSource(PhotoMaskView source) {
        if (source != null) {
            this.source = source;
            outputUri = null;
        }
    }

    public final void prepareRender() {
        if (mode == 16 || mode == 64) {
            loadSourceBitmap();
            if (BitmapUtils.isValid(previewBitmap)) {
                int offscreenW = viewWidth;
                int offscreenH = viewHeight;

                // -----------------------------------
                // calc rows/columns
                // -----------------------------------

                int bmpWidth = previewBitmap.getWidth();
                int bmpHeight = previewBitmap.getHeight();

                // Ceiling division so a partial edge tile still counts: a 1080-wide view with
                // 256-wide tiles gives 4 remainder 56, so 5 columns.
                int remainder = offscreenW % bmpWidth;
                columns = offscreenW / bmpWidth;
                if (remainder != 0) {
                    columns++;
                }
                remainder = offscreenH % bmpHeight;
                rows = offscreenH / bmpHeight;
                if (remainder != 0) {
                    rows++;
                }
            }
        } else if (mode == 128) {
            ensurePreview();
        } else {
            // All remaining modes reload the single picture and then apply the background colour.
            reloadBitmap();
            fillColor(bgColor);
        }

        // Runs for every mode, using whatever bounds currently holds.
        computeMatrix();
    }

    /**
     * outputUri takes priority over the source view; with neither, originalBitmap keeps its
     * current value.
     */
    public void reloadBitmap() {
        if (hasUri()) {
            originalBitmap = loadBitmap(outputUri);
        } else if (source != null) {
            Bitmap original = source.getBitmap();
            if (BitmapUtils.isValid(original)) {
                try {
                    // A mutable copy is processed instead of the view's own bitmap; if copying
                    // runs out of memory, original still refers to the view's bitmap and that is
                    // processed.
                    original = original.copy(original.getConfig(), true);
                } catch (OutOfMemoryError e) {
                    System.gc();
                    String s = Strings.decode("", "");
                    Logger2.log(TAG, s);
                }
                if (original != null) {

                    // take note of current source bitmap's original scale first
                    scale = source.scale;

                    if (EditorUtils.isPhotoItem(source)) {
                        // get current source bitmap's transform, and save it
                        transformMatrix.setValues(Matrices.getValues(source.baseMatrix));
                    }

                    originalBitmap = processBitmap(original);
                }
            }
        }
    }


    /**
     * Reads the keys saveState writes; missing keys fall back to defaults that depend on the
     * transform and mode-4 flags, and a missing picture uri falls back to the one in AppPrefs.
     */
    @Override
    public final void restoreState(int version, Bundle b) {
        super.restoreState(version, b);

        String path;

        path = b.getString(Strings.decode("", ""));
        if (!TextUtils.isEmpty(path)) {
            outputUri = Uri.parse(path);
        } else {
            outputUri = null;
        }

        // Defaults to mode 2 in transform mode outside mode 4, otherwise 4.
        mode = b.getInt(Strings.decode("", ""), EditorUtils.isTransformMode() && !AppState.isMode4() ? 2 : 4);

        mediaPath = b.getString(Strings.decode("", ""), EditorUtils.isTransformMode() && !AppState.isMode4() ? Strings.decode("", "") : Strings.decode("", ""));

        // In mode 4 the colour is always -1, opaque white as an ARGB int, whatever was saved.
        bgColor = (AppState.isMode4() ? -1 : b.getInt(Strings.decode("", ""), -1));

        maxTextureSize = b.getInt(Strings.decode("", ""), -1);

        String uriPath = b.getString(Strings.decode("", ""));
        uri = TextUtils.isEmpty(uriPath) ? AppPrefs.getStoredUri(context, EditorUtils.isTransformMode()) : Uri.parse(uriPath);

        flag = b.getBoolean(Strings.decode("", ""));

        int colorId = b.getInt(Strings.decode("", ""), -1);
        // The gradient is reapplied only in mode 8 with a saved id that differs from the applied
        // one; cachedId is updated either way.
        if (mode == 8 && colorId != -1 && cachedId != colorId) {
            ColorUtils2.applyGradient(colorId);
        }
        cachedId = colorId;
    }

    /**
     * Paints at the buffer's own size rather than the view's: colour modes fill first, mode 2
     * stretches originalBitmap over the buffer, and modes 16 and 64 draw tiles or the crop.
     */
    @Override
    public final void drawToBitmap(Bitmap buffer) {
        Canvas can = new Canvas(buffer);

        Paint paint = new Paint();
        paint.setAntiAlias(false);
        paint.setFilterBitmap(true);

        if (mode == 1 || mode == 4 || mode == 32) {
            can.drawColor(bgColor);
        }

        if (isSingleMode()) {
            // STEP 1: re-render current bitmap.
            if (!BitmapUtils.isValid(originalBitmap)) {
                Matrix mx = new Matrix();
                // The EXIF rotation belongs to a uri-loaded picture, so it is skipped for pictures
                // from the source view.
                if (flags != 0 && outputUri != null) {
                    mx.postRotate(flags, 0, 0);
                }

                float tScale = EditorUtils.readScale(context, EditorUtils.isTransformMode());
                if (BitmapUtils.isValid(thumbnailBitmap)) {
                    if (AppState.isMode4()) {
                        originalBitmap = BitmapUtils.applyMatrix(thumbnailBitmap, mx);
                    } else {
                        originalBitmap = BitmapUtils.transformBitmap(thumbnailBitmap,
                                maxTextureSize, flags, mx, tScale);
                    }
                } else {
                    BaseImageEditor currentPhoto = EditorUtils.currentPhoto();
                    if (currentPhoto != null) {
                        // re-render source bitmap, apply transformation
                        mx.reset();
                        mx.set(transformMatrix);

                        if (AppState.isMode4()) {
                            originalBitmap = BitmapUtils.applyMatrix(currentPhoto.getCurrentBitmap(), mx);
                        } else {
                            originalBitmap = BitmapUtils.transformBitmap(currentPhoto.getCurrentBitmap(), maxTextureSize, (int) scale,
                                    mx, tScale);
                        }
                    }
                }
            }

            if (BitmapUtils.isValid(originalBitmap)) {
                Rect src = new Rect(0, 0, originalBitmap.getWidth(), originalBitmap.getHeight());
                RectF canvas_r = new RectF(0, 0,
                        can.getWidth(), can.getHeight());
                can.drawBitmap(originalBitmap, src, canvas_r, paint);
            }
        }

        if (mode == 16) {
            Matrix mat = new Matrix();

            // Tile counts were made for the view, so the canvas is scaled by buffer over view per
            // axis; a 2160-wide buffer for a 1080-wide view gives scaleX 2.
            float scaleX = (1.0f * can.getWidth()) / viewWidth;
            float scaleY = (1.0f * can.getHeight()) / viewHeight;
            mat.postScale(scaleX, scaleY, 0, 0);
            // save and restore keep the scale from affecting later drawing on this canvas.
            can.save();
            can.concat(mat);
            drawTiles(can);
            can.restore();
        }
        if (mode == 64) {
            can.save();
            drawCenterCrop(can, paint);
            can.restore();
        }
    }

    /**
     * Writes the keys restoreState reads; a null outputUri removes its key so a restore yields
     * null, while a null uri leaves that key untouched.
     */
    @Override
    public final void saveState(int version, Bundle b) {
        super.saveState(version, b);

        if (outputUri != null) {
            b.putString(Strings.decode("", ""), outputUri.toString());
        } else {
            b.remove(Strings.decode("", ""));
        }
        b.putInt(Strings.decode("", ""), mode);
        b.putString(Strings.decode("", ""), mediaPath);

        b.putInt(Strings.decode("", ""), bgColor);

        if (uri != null) {
            b.putString(Strings.decode("", ""), uri.toString());
        }
        b.putInt(Strings.decode("", ""), cachedId);

        b.putInt(Strings.decode("", ""), maxTextureSize);
        b.putBoolean(Strings.decode("", ""), flag);

    }

    /**
     * Only the decoded picture is dropped; drawToBitmap and reloadBitmap rebuild it when needed.
     */
    @Override
    public final void release() {
        originalBitmap = null;
    }

    /**
     * Reused by draw in mode 2 so no rect is allocated per frame.
     */
    public final RectF viewRect = new RectF();
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);

    /**
     * Serialised across every ImageRenderer instance by a lock on the class object.
     */
    @Override
    public final void draw(Canvas canvas) {
        synchronized (ImageRenderer.class) {
            switch (mode) {
                case 1: {
                    canvas.drawColor(bgColor);
                    break;
                }
                case 2: {
                    // While a reload is pending and no uri is set, the existing originalBitmap is
                    // skipped and nothing is drawn.
                    Bitmap myBitmap = needsReload && !hasUri() ? null : originalBitmap;
                    if (BitmapUtils.isValid(myBitmap)) {
                        viewRect.set(0, 0, viewWidth, viewHeight);
                        try {
                            // A null source rect draws the whole bitmap, stretched to the view
                            // without keeping its aspect ratio; drawing errors are reported
                            // instead of thrown.
                            canvas.drawBitmap(myBitmap, null, viewRect, paint);
                        } catch (Exception e) {
                            FeedbackUtils.reportException(e);
                        }
                    }
                    break;
                }
                case 4: {
                    canvas.drawColor(bgColor);
                    break;
                }
                case 16: {
                    drawTiles(canvas);
                    break;
                }
                case 32: {
                    canvas.drawColor(bgColor);
                    break;
                }
                case 64: {
                    drawCenterCrop(canvas, paint);
                    break;
                }
                case 128: {
                    Paint paint = this.paint;
                    // The preview is created on first draw if prepareRender has not made it yet.
                    if (!BitmapUtils.isValid(scaledBitmap)) {
                        ensurePreview();
                    }

                    if (BitmapUtils.isValid(scaledBitmap)) {
                        Matrix mat = matrix;
                        canvas.drawBitmap(scaledBitmap, mat, paint);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Size of the content the matrix fits; ensurePreview fills it from scaledBitmap only while it
     * is empty.
     */
    public final Rect bounds = new Rect();
    public final Matrix matrix = new Matrix();
    /** The source photo's transform, the background picture is rendered with. */
    public final Matrix transformMatrix = new Matrix();
    /** The background picture as decoded (rotated upright, before it is scaled to the page). */
    public Bitmap originalBitmap;
    /** The background picture's uri; null for a plain colour background. */
    public Uri outputUri;
    /** The background colour (used when there is no picture, and under it). */
    public int bgColor;
    /** The EXIF rotation of the background picture, in degrees. */
    public int flags;
    /** The rect the background is drawn into (the page). */
    public final RectF dstRect = new RectF();

    /**
     * Scales bounds to cover the view, comparing aspect ratios by cross-multiplying, scaling by
     * the axis that must fill and centring on the other. Example: view 1080x1920, bounds 1280x720:
     * 1920*1280 exceeds 1080*720, so scale is 1920/720, about 2.667, and only x is offset.
     */
    public final RectF computeMatrix() {
        dstRect.set(0, 0, viewWidth, viewHeight);

        float scale;
        float x, y;
        Matrix m = matrix;

        // Scale so the source covers the destination rect, centred on the other axis.
        if (viewHeight * bounds.width() > viewWidth * bounds.height()) {
            scale = viewHeight / (float) bounds.height();

            float w = viewWidth;
            x = ViewUtils2.centerOffset(bounds.width(), scale, w, 0.5f);
            y = 0;
        } else {
            scale = viewWidth / (float) bounds.width();

            float h = viewHeight;
            x = 0;
            y = ViewUtils2.centerOffset(bounds.height(), scale, h, 0.5f);
        }
        m.setScale(scale, scale);
        // Offsets are rounded to whole pixels before translating.
        m.postTranslate(Math.round(x), Math.round(y));

        return dstRect;
    }

    public String mediaPath = Strings.decode("", "");

    @Override
    public final String getTag() {
        return TAG;
    }

    /**
     * Makes scaledBitmap 1280 wide for views wider than 800, else 640, with height keeping the
     * view's aspect ratio; a 1080x1920 view gives 1280 by 2275.
     */
    public final void ensurePreview() {
        if (!BitmapUtils.isValid(scaledBitmap)) {
            int w = viewWidth > 800 ? 1280 : 640;
            int h = (int) ((w / ((float) viewWidth)) * viewHeight);
            scaledBitmap = BitmapUtils.createPreview(context, w, h);
        }

        if (scaledBitmap != null) {
            if (bounds.isEmpty()) {
                bounds.set(0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight());
            }
            // The matrix is recomputed even when the preview already existed.
            computeMatrix();
        }
    }

}

/*
 * Loads an image into an editable canvas item: it decodes the image downsampled to the view size,
 * runs it through crop and adjustment steps, and fits it into the view with a transform matrix.
 * decodeImage is the first-load path. It reads the source size with a bounds-only decode, picks a
 * source (a cached raw file, the gallery-item loader, or a sampled decode), and in transform mode
 * writes the decoded bitmap to a cache file and reloads it from there. decodeSampled is the reload
 * path behind loadUri and loadCurrent, and it returns early when a current bitmap and all sizes
 * already exist. Both paths run applyEffects, store the result in thumbnailSource and
 * processedBitmap, and refresh fitScale. The inherited matrix, points and mappedPoints must change
 * together: computeFitMatrix fills matrix, and mappedPoints is then recomputed from points.
 */
package unnamed;

import androidx.palette.graphics.Palette;
import androidx.palette.graphics.Target;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import photoeditor.ai.photo.editor.photoeditorpro.activity.AiPhotoEditorApplication;

public abstract class BaseImageEditor extends EditItem
{

    // Constants and helpers
    public static final String LOG_TAG = AppStringLookup.translate("", "");

    // Fields
    public GalleryItem ref;
    /**
     * Set only by setMediaInfoFrom, which stores the same copy in ref, so the two fields then
     * refer to one object.
     */
    public GalleryItem origin;
    public Uri sourceUri;
    /**
     * The URI that loadCurrent reloads; after decodeImage writes a cache file in transform mode,
     * it points at that file instead of the gallery item.
     */
    public Uri imageUri;
    public String sourcePath;
    public int imageHeight;
    /**
     * imageWidth and imageHeight are the size of the processed working bitmap after sampling, crop
     * and edits, not the full source resolution.
     */
    public int imageWidth;
    public Bitmap thumbnailBitmap;
    public Bitmap processedBitmap;
    public Uri saveResultUri;
    public boolean isEditing;
    public boolean isSaving;
    public Bitmap previewBitmap;
    /**
     * Read from stored preferences in the constructor and written by saveState; restoreState does
     * not read it back, so the constructor value stays in effect.
     */
    public int maxTextureSize = -1;
    /**
     * Long side over short side of the processed image, so it is at least 1; a 1200x800 result
     * gives 1.5.
     */
    public float aspectRatio = 1.0f;
    /**
     * Full-resolution source size from a bounds decode or from the cached file; restoreState keeps
     * the current value when the stored one is zero or negative.
     */
    public int sourceWidth = 0;
    public int sourceHeight = 0;
    public int actualScaleMode = 1;
    /**
     * Crop state, run first in applyEffects; its cropRect, boundsRect and matrix also drive
     * getAspectScale and getOrientedWidth.
     */
    public ProgressCallback cachePixelBuffer = new ProgressCallback();
    /**
     * Receives the fit transform when computeFitMatrix runs with usePreview, so the displayed
     * matrix is left untouched.
     */
    public final Matrix tempMatrix = new Matrix();
    public int reloadGeneration = 0;
    /**
     * Copies of the source size taken at the most recent decode or cache load; both default to 0
     * on restore when absent.
     */
    public int originalWidth = 0;
    public int originalHeight = 0;
    /**
     * Scratch rectangles for computeFitMatrix: the image rectangle before and after mapping
     * through the fit matrix.
     */
    public final RectF srcBounds = new RectF();
    public final RectF scaledBounds = new RectF();
    /**
     * Path of a cached raw bitmap file; when it ends with the cache suffix, both decode paths load
     * through loadCachedBitmap instead of decoding the URI.
     */
    public String tag = null;
    /**
     * Holds two bitmaps: the original (after crop) and the current one (after edit parameters).
     * Display and reload methods choose between them.
     */
    public final BitmapCache thumbnailSource = new BitmapCache();


    /**
     * Reads the stored texture-size preference through the application context before any decode
     * runs.
     */
    public BaseImageEditor() {
        AiPhotoEditorApplication application = AiPhotoEditorApplication.instance;
        this.maxTextureSize = AppPrefs.getStoredMode(TransitionUtils.getAppContext());
    }

    /**
     * Collect palette color values from bitmap.
     */
    public static synchronized void collectPaletteColors(final Bitmap bitmap) {
        // Works only in transform mode on a valid bitmap. It clears the shared recent-colors list
        // and refills it with up to six swatch colors in a fixed order. Missing swatches are
        // skipped, so the list can end up shorter or empty. The method is static synchronized, so
        // it holds the same class lock as the synchronized blocks in the decode methods.
        if (EditorUtils.isTransformMode() && BitmapUtils.isValid(bitmap)) {

            ArrayList<Integer> items = AppConstants.recentItems;
            items.clear();

            // Palette generation runs synchronously on the calling thread and scales with bitmap
            // size.
            Palette palette = new Palette.Builder(bitmap).generate();

            Palette.Swatch vibrant = palette.getSwatchForTarget(Target.VIBRANT);
            if (vibrant != null) {
                items.add(vibrant.getRgb());
            }

            Palette.Swatch muted = palette.getSwatchForTarget(Target.MUTED);
            if (muted != null) {
                items.add(muted.getRgb());
            }

            Palette.Swatch dark = palette.getSwatchForTarget(Target.DARK_MUTED);
            if (dark != null) {
                items.add(Integer.valueOf(dark.getRgb()));
            }

            Palette.Swatch lightVibrant = palette.getSwatchForTarget(Target.LIGHT_VIBRANT);
            if (lightVibrant != null) {
                items.add(lightVibrant.getRgb());
            }

            Palette.Swatch lightMuted = palette.getSwatchForTarget(Target.LIGHT_MUTED);
            if (lightMuted != null) {
                items.add(lightMuted.getRgb());
            }

            Palette.Swatch darkVibrant = palette.getSwatchForTarget(Target.DARK_VIBRANT);
            if (darkVibrant != null) {
                items.add(darkVibrant.getRgb());
            }
        }
    }

    /**
     * Restores the fields saveState wrote, after the parent restores its own. Some keys fall back
     * to current values when missing.
     */
    @Override
    public void restoreState(int i, Bundle bundle) {
        super.restoreState(i, bundle);

        // A stored URI string becomes both imageUri and sourcePath; when it is absent, both keep
        // their earlier values.
        String cacheDir = bundle.getString(AppStringLookup.translate("", ""));
        if (cacheDir != null) {
            Uri parsedUri = Uri.parse(cacheDir);
            this.imageUri = parsedUri;
            this.sourcePath = cacheDir;
        }

        this.tag = bundle.getString(AppStringLookup.translate("", ""));

        this.imageWidth = bundle.getInt(AppStringLookup.translate("", ""));

        this.imageHeight = bundle.getInt(AppStringLookup.translate("", ""));

        // Mode defaults to 1 when the key is missing; stateOnly then marks the item as rebuilt
        // from saved state.
        this.mode = bundle.getInt(AppStringLookup.translate("", ""), 1);
        this.stateOnly = true;

        // Conditional value assignment
        int width = bundle.getInt(AppStringLookup.translate("", ""), 0);
        // A stored value of 0 or less keeps the existing source size, so a partial bundle cannot
        // zero out a known size.
        this.sourceWidth = width <= 0 ? this.sourceWidth : width;

        int height = bundle.getInt(AppStringLookup.translate("", ""), 0);
        this.sourceHeight = height <= 0 ? this.sourceHeight : height;

        float aspect = bundle.getFloat(AppStringLookup.translate("", ""), this.aspectRatio);
        this.aspectRatio = aspect;

        Parcelable editParamsParcelable = bundle.getParcelable(AppStringLookup.translate("", ""));
        EditParams editParams = (EditParams) editParamsParcelable;
        // When i is 4, stored edit parameters are ignored and the current ones are kept.
        if (editParams != null && i != 4) {
            this.editParams = editParams;
        }

        // The crop state replaces the default one only when the bundle holds one.
        Parcelable cachePixelBufferParcelable = bundle.getParcelable(AppStringLookup.translate("", ""));
        ProgressCallback cachePixelBuffer = (ProgressCallback) cachePixelBufferParcelable;
        if (cachePixelBuffer != null) {
            this.cachePixelBuffer = cachePixelBuffer;
        }

        this.originalWidth = bundle.getInt(AppStringLookup.translate("", ""), 0);

        this.originalHeight = bundle.getInt(AppStringLookup.translate("", ""), 0);
    }

    /**
     * Both editParams and cachePixelBuffer are dereferenced below without a null check, so they
     * must be set before this runs.
     */
    @Override
    public void saveState(int i, Bundle bundle) {
        // 调用父类的 saveState 方法
        super.saveState(i, bundle);

        // 检查 imageUri 是否为空，不为空则放入 Bundle
        if (this.imageUri != null) {
            // 将 Uri 转换为 String 存储
            String uriString = this.imageUri.toString();
            bundle.putString(AppStringLookup.translate("", ""), uriString);
        }

        // 检查 tag 是否为空，不为空则放入 Bundle
        if (this.tag != null) {
            bundle.putString(AppStringLookup.translate("", ""), this.tag);
        }

        // 存储 imageWidth 和 imageHeight
        bundle.putInt(AppStringLookup.translate("", ""), this.imageWidth);
        bundle.putInt(AppStringLookup.translate("", ""), this.imageHeight);

        bundle.putInt(AppStringLookup.translate("", ""), this.mode);

        // maxTextureSize is stored here but is not read back by restoreState.
        bundle.putInt(AppStringLookup.translate("", ""), this.maxTextureSize);

        bundle.putInt(AppStringLookup.translate("", ""), this.sourceWidth);

        bundle.putInt(AppStringLookup.translate("", ""), this.sourceHeight);

        // Clones are stored so that later edits to the live objects do not change the saved
        // copies. If the first clone throws, neither parcelable is written; if only the second
        // throws, just the edit parameters are saved.
        try {
            Object clone1 = editParams.clone();
            bundle.putParcelable(AppStringLookup.translate("", ""), (Parcelable) clone1);
            Object clone2 = cachePixelBuffer.clone();
            bundle.putParcelable(AppStringLookup.translate("", ""), (Parcelable) clone2);
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        // 存储原始宽度和高度
        bundle.putInt(AppStringLookup.translate("", ""), this.originalWidth);
        bundle.putInt(AppStringLookup.translate("", ""), this.originalHeight);

        // 存储宽高比
        bundle.putFloat(AppStringLookup.translate("", ""), this.aspectRatio);
    }

    /**
     * Gives the larger view side, which the decoders use as both sides of a square target when
     * they pick a sample size; subclasses can override it.
     */
    public int maxSide(int a, int b) {
        return Math.max(a, b);
    }

    /**
     * Runs the pipeline that turns a decoded bitmap into the working image. The crop state is
     * applied first, and that result is stored as the cache original. When edit parameters exist,
     * they are applied next and their output is stored as the cache current. Without edit
     * parameters, the cropped bitmap is returned and the cache current is left unchanged.
     */
    public final Bitmap applyEffects(Bitmap bitmap) {
        String logTag = LOG_TAG;

        if (bitmap != null) {
            Logger2.debug(logTag, AppStringLookup.translate("", "") + bitmap.getWidth()
                    + AppStringLookup.translate("", "") + bitmap.getHeight());
        } else {
            Logger2.debug(logTag, AppStringLookup.translate("", "") + bitmap);
        }

        // The crop step receives the bitmap even when it is null and returns whatever it produces.
        ProgressCallback progress = this.cachePixelBuffer;
        if (progress != null) {
            bitmap = progress.apply(bitmap);
            Logger2.debug(logTag, AppStringLookup.translate("", "") + bitmap);
        }

        Bitmap result = bitmap;

        // Only a valid bitmap becomes the cache original; the bitmap read back from the cache is
        // the one used from here on.
        if (BitmapUtils.isValid(result)) {
            this.thumbnailSource.setOriginal(result);
            result = this.thumbnailSource.getOriginal();
        }

        EditParams params = this.editParams;

        if (params != null) {
            // A bitmap without a config is copied into a mutable bitmap with an explicit config
            // before the adjustments run on it.
            if (BitmapUtils.isValid(result) && result.getConfig() == null) {
                result = result.copy(BitmapUtils.getConfig(result), true);
            }

            // An enabled frame takes on the current bitmap's proportions before it is rebuilt; an
            // 800x600 bitmap gives a ratio of about 1.333.
            if (this.editParams.adjustment.frame.isEnabled()) {
                this.editParams.adjustment.frame.shape.ratio =
                        (float) result.getWidth() / result.getHeight();
                this.editParams.adjustment.frame.shape.update(this.context);
            }

            result = this.editParams.apply(result);
            Logger2.debug(logTag, AppStringLookup.translate("", "") + this.editParams
                    + AppStringLookup.translate("", "") + result);

            // Storing the edited result as current is what getCurrentBitmap later returns.
            this.thumbnailSource.setCurrent(result);
        }
        return result;
    }

    /**
     * When the original is requested, this returns the cache original and leaves processedBitmap
     * alone. Otherwise it refreshes processedBitmap from the cache current and returns it.
     */
    public final Bitmap getCurrentBitmap() {
        return BitmapUtils2.showOriginal(this.context) ? this.thumbnailSource.getOriginal() :
                (this.processedBitmap = this.thumbnailSource.getCurrent());
    }

    /**
     * Returns how much of the bounds the crop covers along one axis. Heights are used when the
     * rotation is not a multiple of 180 degrees, and widths otherwise. For example, a crop 300
     * wide in bounds 600 wide at rotation 0 gives 0.5. An empty crop or bounds rectangle gives 1.
     */
    public final float getAspectScale() {
        if (this.rotation % 180.0F != 0.0F) {
            if (this.cachePixelBuffer.cropRect.isEmpty()) {
                return 1.0F;
            } else {
                return this.cachePixelBuffer.boundsRect.isEmpty() ? 1.0F :
                        this.cachePixelBuffer.cropRect.height() / this.cachePixelBuffer.boundsRect.height();
            }
        } else if (this.cachePixelBuffer.cropRect.isEmpty()) {
            return 1.0F;
        } else {
            return this.cachePixelBuffer.boundsRect.isEmpty()
                    ? 1.0F : this.cachePixelBuffer.cropRect.width() / this.cachePixelBuffer.boundsRect.width();
        }
    }

    /**
     * Loads the raw cache file named by tag. On success it records the file's full size as both
     * the source size and the original size, then scales the bitmap down to a limit derived from
     * the view size. An invalid result is returned as-is, and no sizes change.
     */
    public final Bitmap loadCachedBitmap() {
        Bitmap res = BitmapIo.loadBitmap(this.tag);
        if (BitmapUtils.isValid(res)) {
            this.sourceHeight = res.getHeight();
            this.sourceWidth = res.getWidth();
            StringBuilder builder = new StringBuilder();
            builder.append(AppStringLookup.translate("", ""));
            AppendHelper.appendInt(builder, this.sourceWidth, "", "");
            String message = builder.append(this.sourceHeight).toString();
            Logger2.debug(LOG_TAG, message);

            this.originalHeight = this.sourceHeight;
            this.originalWidth = this.sourceWidth;
            int b = BitmapUtils.computeMaxSide(this.viewWidth, this.viewHeight);
            res = BitmapUtils.scale(res, b, true);
        }

        return res;
    }

    /**
     * Like getCurrentBitmap, but returns processedBitmap as it stands without refreshing it from
     * the cache.
     */
    public final Bitmap getDisplayBitmap() {
        return BitmapUtils2.showOriginal(this.context) ? this.thumbnailSource.getOriginal() : this.processedBitmap;
    }

    public int getImageHeight() {
        return this.imageHeight;
    }

    /**
     * Returns the source side that lies horizontally after rotation. When the crop state is
     * unchanged and its matrix is the identity, the item rotation is used. Otherwise the angle
     * comes from the crop matrix. For a 90-degree rotation the matrix holds cos 0 and -sin -1 in
     * its first two values; atan2(-1, 0) is -90 degrees, and negating it gives 90. Since 90 % 180
     * is not 0, sourceHeight is returned.
     */
    public final int getOrientedWidth() {
        StringBuilder builder = new StringBuilder();
        builder.append(AppStringLookup.translate("", ""));
        StringHelper.appendFloat(this.rotation, "", "", builder);
        AppendHelper.appendInt(builder, this.sourceWidth, "", "");
        String message = builder.append(this.sourceHeight).toString();
        Logger2.debug(LOG_TAG, message);
        ProgressCallback crop = this.cachePixelBuffer;
        float tempRot;
        if (!crop.isChanged() && crop.matrix.isIdentity()) {
            tempRot = this.rotation;
        } else {
            // 由裁剪矩阵求出旋转角度（度）
            Matrix cropMatrix = this.cachePixelBuffer.matrix;
            float[] values = new float[9];
            cropMatrix.getValues(values);
            // The constant converts radians to degrees, since it equals 180 divided by pi.
            tempRot = -(float) (Math.atan2(values[1], values[0]) * 57.29577951308232);
        }
        return tempRot % 180.0F != 0.0F ? this.sourceHeight : this.sourceWidth;
    }

    public int getScaleMode() {
        return this.mode;
    }

    public int getImageWidth() {
        return this.imageWidth;
    }

    /**
     * Decodes imageUri into the view. The cache is told whether to keep bitmaps according to
     * transform mode, and the load state is reset to 0 only on success. Exceptions are logged and
     * give false; OutOfMemoryError is not an Exception and is handled only where decodeImage
     * catches it itself.
     */
    public boolean loadImage() {

        try {
            this.thumbnailSource.cacheEnabled = EditorUtils.isTransformMode();
            boolean hasImage = loadImageFromUri(this.imageUri);
            if (hasImage) {
                this.state = 0;
            }
            return hasImage;
        } catch (Exception e) {

            Logger2.error(LOG_TAG, AppStringLookup.translate("", ""), e);
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Fits the image to the current view size; subclasses can override it to decode to other
     * bounds.
     */
    public boolean loadImageFromUri(Uri uri) {
        return decodeImage(uri, this.viewWidth, this.viewHeight);
    }

    /**
     * Performs the first full load and returns true only when a valid processed bitmap was
     * produced and the points were mapped. On failure the item's bitmaps and points are left as
     * they were, though source sizes or the tag may already have changed.
     */
    public final boolean decodeImage(Uri uri, int fitWidth, int fitHeight) {
        String logTag = LOG_TAG;
        Logger2.debug(logTag, AppStringLookup.translate("", ""));
        Stopwatch sw = Stopwatch.getInstance();
        // Stores the start time for the shared timing helper.
        sw.startTime = System.currentTimeMillis();
        BitmapFactory.Options options = new BitmapFactory.Options();
        int pick = 0;
        Bitmap bitmap;

        // When a cache-file tag is already known, the bounds decode, the gallery loader and the
        // cache-writing step below are all skipped.
        if (!TextUtils.isEmpty(this.tag) && this.tag.endsWith(AppStringLookup.translate("", ""))) {
            bitmap = this.loadCachedBitmap();
        } else {
            // A bounds-only decode fills outWidth and outHeight without allocating pixels, which
            // gives the full source size used for sampling.
            options.inJustDecodeBounds = true;
            BitmapUtils.decodeBounds(this.context, options, uri);
            this.sourceHeight = options.outHeight;
            this.sourceWidth = options.outWidth;
            this.originalHeight = this.sourceHeight;
            this.originalWidth = this.sourceWidth;

            Logger2.debug(logTag, AppStringLookup.translate("", "") + uri.toString());
            StringBuilder builder = new StringBuilder();
            builder.append(AppStringLookup.translate("", ""));
            AppendHelper.appendInt(builder, this.sourceWidth, "", "");
            Logger2.debug(logTag, builder.append(this.sourceHeight).toString());

            bitmap = null;
            // When the bounds decode finds no size and the URI ends with the cache suffix, the
            // URI's path is used as the tag and loaded directly; loadCachedBitmap sets the source
            // size only if that load succeeds.
            if (this.sourceWidth <= 0 || this.sourceHeight <= 0) {

                if (uri.toString().endsWith(AppStringLookup.translate("", ""))) {
                    this.tag = LocaleHelper.uriToPath(uri);
                    bitmap = this.loadCachedBitmap();
                }

                // If neither the bounds decode nor the cache load produced a size, the thread
                // state is set to 772 and the load fails.
                if (this.sourceWidth <= 0 || this.sourceHeight <= 0) {
                    AppState.threadState.set(772);
                    return false;
                }

                // pick = 1 means the bitmap came from a cache file, so the gallery loader and the
                // cache-writing step are skipped.
                pick = 1;
            }

            if (pick == 0) {
                uri.getPath();
                // In transform mode, the image is loaded through the gallery item rather than the
                // given URI, so ref must already be set by setMediaInfo or setMediaInfoFrom. A
                // file path becomes a file URI, and item type 7 is loaded by path.
                if (EditorUtils.isTransformMode()) {
                    Context context = this.context;
                    GalleryItem meta = this.ref;
                    Checks.checkNotNull(context, "context");
                    Checks.checkNotNull(meta, "mediaInfo");
                    Uri ca = (!PathUtils2.isFilePath(meta.path))
                            ? meta.uri
                            : LocaleHelper.toUri(meta.path);
                    boolean one = meta.itemType == 7;
                    BitmapUtils bitmapUtils = BitmapUtils.INSTANCE;
                    if (one) {
                        bitmap = BitmapUtils.loadFromPath(context, meta.path);
                    } else {
                        bitmap = BitmapUtils.loadFromUri(context, ca, 28);
                    }

                    // On API level 30 and above, a failed first attempt is retried with the item's
                    // own content URI.
                    if (!BitmapUtils.isValid(bitmap) && Build.VERSION.SDK_INT >= 30) {
                        ca = meta.uri;
                        if (meta.itemType == 7) {
                            bitmap = BitmapUtils.loadFromPath(context, meta.path);
                        } else {
                            bitmap = BitmapUtils.loadFromUri(context, ca, 28);
                        }
                    }

                    Logger2.debug(BitmapUtils.TAG,
                            AppStringLookup.translate("", "") + meta);
                }
            }

            // As a fallback, the URI is decoded with a sample size that fits the source into a
            // square of the larger fit side.
            if (bitmap == null) {
                Logger2.log(3, logTag, AppStringLookup.translate("", ""));
                int side = this.maxSide(fitWidth, fitHeight);
                options.inSampleSize = BitmapUtils.calculateInSampleSize(side, side, this.sourceWidth, this.sourceHeight);
                options.inJustDecodeBounds = false;
                bitmap = BitmapUtils.decodeWithFallback(this.context, uri, options, 1, true);
            }

            // In transform mode (unless mode 2 applies), the decoded bitmap is written to a raw
            // file under a random UUID name in the cache directory. It is then reloaded, so the
            // working bitmap is the cached one scaled to the view.
            if (EditorUtils.isTransformMode()
                    && !AppState.isMode2()
                    && BitmapUtils.isValid(bitmap)) {

                if (pick == 0) {
                    if (TextUtils.isEmpty(this.tag)) {
                        this.tag = CacheDirProvider.getCacheDir() + File.separator
                                + UUID.randomUUID().toString() + AppStringLookup.translate("", "");
                        // A leftover file at the new path is removed, and missing parent
                        // directories are created before writing.
                        File f = new File(this.tag);
                        if (f.exists() && !f.isDirectory()) {
                            f.delete();
                        }

                        File parent = f.getParentFile();
                        if (parent != null && !parent.exists()) {
                            parent.mkdirs();
                        }
                    }

                    // A failed write clears the tag, so later loads do not try to read a partial
                    // file.
                    if (!BitmapIo.saveRawBitmap(bitmap, this.tag)) {

                        this.tag = null;
                        FeedbackUtils.report(
                                new IllegalStateException(AppStringLookup.translate("", ""))
                        );
                        return false;
                    }

                    bitmap = this.loadCachedBitmap();
                    if (!BitmapUtils.isValid(bitmap)) {
                        Logger2.debug(logTag, AppStringLookup.translate("", ""));
                        FeedbackUtils.report(
                                new IllegalStateException(AppStringLookup.translate("", ""))
                        );
                        return false;
                    }
                }

                // From here on, every source reference points at the cache file, so loadCurrent
                // and saveState use it instead of the gallery URI.
                this.ref.path = this.tag;
                this.sourceUri = LocaleHelper.toUri(this.tag);
                this.sourcePath = this.tag;
                this.imageUri = this.sourceUri;
            }
        }

        if (!BitmapUtils.isValid(bitmap)) {
            return false;
        } else {
            if (cachePixelBuffer == null) {
                Logger2.debug(logTag, AppStringLookup.translate("", ""));
            }

            Bitmap processed;
            // If the effects run out of memory, the code collects garbage, doubles the sample size
            // (for example from 2 to 4), decodes the URI again and retries once; a second
            // OutOfMemoryError is not caught here.
            try {
                Logger2.debug(logTag,
                        AppStringLookup.translate("", "") + uri
                                + AppStringLookup.translate("", "") + options.inSampleSize);
                processed = this.applyEffects(bitmap);
                Logger2.debug(logTag,
                        AppStringLookup.translate("", "") + uri
                                + AppStringLookup.translate("", "")
                                + options.inSampleSize);
            } catch (OutOfMemoryError e) {
                Logger2.debug(logTag,
                        AppStringLookup.translate("", "") + uri
                                + AppStringLookup.translate("", "") + options.inSampleSize);

                BitmapUtils bitmapUtils = BitmapUtils.INSTANCE;
                System.gc();
                options.inSampleSize *= 2;
                Logger2.debug(logTag,
                        AppStringLookup.translate("", "") + uri
                                + AppStringLookup.translate("", "")
                                + options.inSampleSize
                                + AppStringLookup.translate("", ""));

                bitmap = BitmapUtils.decode(this.context, uri, options, 1);
                if (bitmap == null) {
                    Logger2.debug(logTag, AppStringLookup.translate("", ""));
                    return false;
                }

                processed = this.applyEffects(bitmap);
                Logger2.debug(logTag,
                        AppStringLookup.translate("", "") + uri
                                + AppStringLookup.translate("", "")
                                + (processed == null));
            }

            // The cache current and processedBitmap are updated under the class lock, so readers
            // holding that lock never see only one of them changed.
            synchronized (BaseImageEditor.class) {
                this.thumbnailSource.setCurrent(processed);
                this.processedBitmap = processed;
            }
            collectPaletteColors(processed);
            // When the processed image's orientation differs from the cache original, the mode
            // falls back to 1 before the fit is computed.
            if (this.isPortraitMismatch()) {
                this.mode = 1;
            }

            if (this.matrix == null) {
                Logger2.debug(logTag, AppStringLookup.translate("", ""));
            }

            this.imageWidth = processed.getWidth();
            this.imageHeight = processed.getHeight();
            if (this.imageWidth > 0 && this.imageHeight > 0) {
                StringBuilder builder = new StringBuilder();
                builder.append(AppStringLookup.translate("", ""));
                AppendHelper.appendInt(builder, this.imageWidth, "", "");
                Logger2.debug(logTag, builder.append(this.imageHeight).toString());

                this.aspectRatio = (float) Math.max(this.imageWidth, this.imageHeight) /
                        (float) Math.min(this.imageWidth, this.imageHeight);
            }

            // points holds four corners clockwise from top-left, then the center, as x,y pairs.
            // After updateTransform rebuilds the matrix, mappedPoints holds those same points in
            // view coordinates.
            this.points[0] = 0f;
            this.points[1] = 0f;
            this.points[2] = this.imageWidth;
            this.points[3] = 0f;
            this.points[4] = this.imageWidth;
            this.points[5] = this.imageHeight;
            this.points[6] = 0f;
            this.points[7] = this.imageHeight;
            this.points[8] = this.imageWidth / 2f;
            this.points[9] = this.imageHeight / 2f;
            this.updateTransform();
            this.matrix.mapPoints(this.mappedPoints, this.points);
            return true;
        }
    }

    /**
     * Reports whether the rounded rotation falls in a band where width and height swap: [90,180),
     * [270,360), [-90,0) or [-270,-180). Java's remainder keeps the sign, which is why negative
     * angles have their own bands. For example, 100 and -45 give true, while 200 gives false. A
     * square view always gives false.
     */
    public final boolean isSideways() {
        if (this.viewWidth == this.viewHeight) {
            return false;
        }
        int r = Math.round(rotation) % 360;
        if (r >= 90 && r < 180) {
            return true;
        }
        if (r >= 270) {
            return true;
        }
        if (r >= -90 && r < 0) {
            return true;
        }
        return r >= -270 && r < -180;
    }

    /**
     * Reports whether the processed image and the cache original disagree on landscape versus
     * portrait. For example, an 800x600 processed image from a 600x800 original gives true. Modes
     * 7 and 2 never count. When both image sizes are non-zero, the cache original must exist.
     */
    public boolean isPortraitMismatch() {
        BitmapCache sliceManager = this.thumbnailSource;
        if (sliceManager != null && this.imageWidth != 0 && this.imageHeight != 0) {
            int q = this.mode;
            if (q == 7 || q == 2) {
                return false;
            } else if (imageWidth > imageHeight
                    && sliceManager.originalBitmap.getWidth() < sliceManager.originalBitmap.getHeight()) {
                return true;
            } else {
                return imageWidth < imageHeight
                        && sliceManager.originalBitmap.getWidth() > sliceManager.originalBitmap.getHeight();
            }
        }

        return false;
    }

    /**
     * Divides the length of the mapped top edge by its unmapped length; a top edge 800 wide that
     * maps to 400 gives 0.5. With an image width of 0, the float division gives NaN or infinity
     * instead of throwing.
     */
    @Override
    public float getZoomScale() {
        float[] p = mappedPoints;
        float a = MathUtils.distance(p[0], p[1], p[2], p[3]);
        float[] q = points;
        return a / MathUtils.distance(q[0], q[1], q[2], q[3]);
    }

    /**
     * When the cache still holds a native handle, the edit parameters are re-applied to the cached
     * original without decoding. Otherwise the image is fully reloaded from imageUri.
     */
    public final void reapplyEffects() {
        if (this.editParams != null) {
            String logTag = LOG_TAG;

            BitmapCache sliceManager = this.thumbnailSource;
            Logger2.debug(logTag, AppStringLookup.translate("", "") + sliceManager);

            if (sliceManager.handle != -1L) {
                Bitmap thumb = this.editParams.apply(sliceManager.getOriginal());
                sliceManager.setCurrent(thumb);
                int sc = this.imageWidth;
                float scale;
                // A pre-scale keeps the on-screen size when the edited width changes. For example,
                // a 1000-wide image becoming 500 wide gives a pre-scale of 2.
                if (sc != thumb.getWidth()) {
                    scale = (float) this.imageWidth / (float) thumb.getWidth();
                    this.matrix.preScale(scale, scale);
                }

                this.imageWidth = thumb.getWidth();
                this.imageHeight = thumb.getHeight();
                this.points[0] = 0f;
                this.points[1] = 0f;
                this.points[2] = this.imageWidth;
                this.points[3] = 0f;
                this.points[4] = this.imageWidth;
                this.points[5] = this.imageHeight;
                this.points[6] = 0f;
                this.points[7] = this.imageHeight;
                this.points[8] = this.imageWidth / 2f;
                this.points[9] = this.imageHeight / 2f;
                // When sideways, the image height faces the view width. For example, with view
                // 1080x1920 and image 1000x500 upright, the two ratios are 1.08 and 3.84, so
                // fitScale becomes 1.08.
                double a = this.isSideways()
                        ? this.viewWidth * 1.0 / this.imageHeight * 1.0
                        : this.viewWidth * 1.0 / this.imageWidth * 1.0;
                double s = this.isSideways()
                        ? this.viewHeight * 1.0F / this.imageWidth * 1.0F
                        : this.viewHeight * 1.0F / this.imageHeight * 1.0F;
                this.fitScale = Math.min(a, s);
                // The matrix itself is not rebuilt here, so mappedPoints reflects the previous
                // transform plus any pre-scale.
                this.matrix.mapPoints(this.mappedPoints, this.points);
                Logger2.debug(logTag, AppStringLookup.translate("", "") + sliceManager);
            } else {
                this.loadCurrent();
            }
        }
    }

    /**
     * Reloads the working bitmap at a sample size fitted to viewW by viewH. Unless forceRefresh is
     * set, transform mode returns early when a valid current bitmap and all four sizes are known.
     * An OutOfMemoryError that escapes the inner retry shows a message and gives false.
     */
    public final boolean decodeSampled(Uri sourceUri, int viewW, int viewH, boolean forceRefresh) {
        String s1 = LOG_TAG;
        if (!forceRefresh && EditorUtils.isTransformMode()) {
            BitmapCache cache = this.thumbnailSource;
            if (cache != null
                    && BitmapUtils.isValid(cache.getCurrent())
                    && this.sourceWidth != 0
                    && this.sourceHeight != 0
                    && this.imageWidth != 0
                    && this.imageHeight != 0) {
                return true;
            }
        }
        try {
            Logger2.debug(s1, AppStringLookup.translate("", ""));
            BitmapFactory.Options options = new BitmapFactory.Options();
            int maxSide = this.maxSide(viewW, viewH);
            sourceUri.getPath();
            BitmapUtils cc = BitmapUtils.INSTANCE;
            Bitmap bitmap;
            if (!TextUtils.isEmpty(this.tag) && this.tag.endsWith(AppStringLookup.translate("", ""))) {
                bitmap = this.loadCachedBitmap();
            } else {
                options.inJustDecodeBounds = true;
                BitmapUtils.decodeBounds(this.context, options, sourceUri);
                this.sourceHeight = options.outHeight;
                this.sourceWidth = options.outWidth;
                this.originalHeight = this.sourceHeight;
                this.originalWidth = this.sourceWidth;
                int sampleSize;
                // In mode 15 the sample size is the integer ratio of source height to the current
                // image height, so 3000 over 750 gives 4. An image height of 0 fails the load.
                if (AppState.isMode15()) {
                    int height = this.imageHeight;
                    if (height == 0) {
                        return false;
                    }

                    sampleSize = this.sourceHeight / height;
                } else {
                    int srcW;
                    int srcH;
                    // Reference equality on the URI: the freshly read source size is reused only
                    // when this is the same Uri object as imageUri. Otherwise a second bounds
                    // decode supplies the size.
                    if (this.imageUri == sourceUri
                            && (srcW = this.sourceWidth) > 0
                            && (srcH = this.sourceHeight) > 0) {
                        sampleSize = BitmapUtils.calculateInSampleSize(maxSide, maxSide, srcW, srcH);
                    } else {
                        options.inJustDecodeBounds = true;
                        BitmapUtils.decodeBounds(this.context, options, sourceUri);
                        int t2 = options.outHeight;
                        int s2 = options.outWidth;
                        if (s2 <= 0 || t2 <= 0) {
                            return false;
                        }

                        sampleSize = BitmapUtils.calculateInSampleSize(maxSide, maxSide, s2, t2);
                    }
                }

                options.inSampleSize = sampleSize;
                options.inJustDecodeBounds = false;
                bitmap = BitmapUtils.decode(this.context, sourceUri, options, 1);
                if (AppState.isMode15() && BitmapUtils.isValid(bitmap)) {
                    // In mode 15 the decoded bitmap is turned by the angle reported for the URI
                    // before effects run.
                    bitmap = BitmapUtils.rotate(bitmap, BitmapUtils.getRotation(this.context, sourceUri));
                }
            }

            if (BitmapUtils.isValid(bitmap)) {
                Bitmap processed;
                try {
                    Logger2.debug(s1,
                            AppStringLookup.translate("", "") + sourceUri
                                    + AppStringLookup.translate("", "") + options.inSampleSize);
                    processed = this.applyEffects(bitmap);
                    Logger2.debug(s1,
                            AppStringLookup.translate("", "") + sourceUri
                                    + AppStringLookup.translate("", "")
                                    + options.inSampleSize);
                } catch (OutOfMemoryError oom) {
                    Logger2.debug(s1,
                            AppStringLookup.translate("", "") + sourceUri
                                    + AppStringLookup.translate("", "") + options.inSampleSize);
                    // When the bitmap came from a cache file, an OutOfMemoryError ends the load
                    // instead of re-decoding the URI.
                    if (!TextUtils.isEmpty(this.tag) && this.tag.endsWith(AppStringLookup.translate("", ""))) {
                        return false;
                    }

                    BitmapUtils bitmapUtils = BitmapUtils.INSTANCE;
                    System.gc();
                    options.inSampleSize *= 2;
                    Logger2.debug(s1,
                            AppStringLookup.translate("", "") + sourceUri
                                    + AppStringLookup.translate("", "")
                                    + options.inSampleSize
                                    + AppStringLookup.translate("", ""));
                    bitmap = BitmapUtils.decode(this.context, sourceUri, options, 1);
                    if (!BitmapUtils.isValid(bitmap)) {
                        return false;
                    }

                    processed = this.applyEffects(bitmap);
                    Logger2.debug(s1,
                            AppStringLookup.translate("", "") + sourceUri
                                    + AppStringLookup.translate("", "")
                                    + (processed == null));
                }

                if (BitmapUtils.isValid(processed)) {
                    if (this.sourcePath != null) {
                        this.sourcePath.endsWith(AppStringLookup.translate("", ""));
                    }

                    synchronized (BaseImageEditor.class) {
                        this.thumbnailSource.setCurrent(processed);
                        this.processedBitmap = processed;
                    }

                    collectPaletteColors(processed);
                    // As in reapplyEffects, a pre-scale keeps the displayed size when the
                    // processed width differs from the previous one.
                    if (this.imageWidth != processed.getWidth()) {
                        float scale = (float) this.imageWidth / (float) processed.getWidth();
                        this.matrix.preScale(scale, scale);
                    }

                    this.imageWidth = processed.getWidth();
                    this.imageHeight = processed.getHeight();
                    // Unlike reapplyEffects, fitScale here never swaps sides for rotation.
                    double scale = viewW * 1.0 / this.imageWidth * 1.0;
                    double scale2 = viewH * 1.0F / this.imageHeight * 1.0F;
                    this.fitScale = Math.min(scale, scale2);
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (OutOfMemoryError oom) {
            CommonUtils.showMessage(AppStringLookup.translate("", ""));
            return false;
        }
    }

    public boolean loadUri(Uri sourceUri, boolean forceReloadBitmap) {
        return this.decodeSampled(sourceUri, this.viewWidth, this.viewHeight, forceReloadBitmap);
    }

    /**
     * Forces a reload of imageUri, which bypasses the early return in decodeSampled.
     */
    public boolean loadCurrent() {
        return this.loadUri(this.imageUri, true);
    }

    /**
     * Fits the image into the view using the live matrix, not the preview matrix.
     */
    public void updateTransform() {
        this.computeFitMatrix(this.viewWidth, this.viewHeight, this.imageWidth, this.imageHeight, false);
    }

    /**
     * Builds the fit transform into matrix, or into tempMatrix when usePreview is set. The scale,
     * baseScale and fitScale fields are overwritten in either case. The order is: center, flip,
     * rotate, move back to the origin, scale, center in view, then the mode-specific adjustment.
     */
    public final void computeFitMatrix(int vw, int vh, int imgW, int imgH, boolean usePreview) {

        if (thumbnailSource != null) {

            // A borderless page in mode 1 fits the image to a target 5 pixels larger on each side,
            // so it spills slightly past the view edges.
            boolean isBorderlessPage = false;
            EditItem currentPage = EditorUtils.getPageMeta();
            if (currentPage != null && currentPage.isBorderless()) {
                isBorderlessPage = true;
            }


            Matrix targetMatrix = usePreview ? tempMatrix : matrix;
            targetMatrix.reset();

            // 1. 计算基础缩放比例
            int actualW = (mode == 1) && isBorderlessPage ? vw + 5 : vw;
            int actualH = (mode == 1) && isBorderlessPage ? vh + 5 : vh;
            // The scale is taken from the unrotated image size. For example, view 1080x1920 and
            // image 1000x500 give min(3.84, 1.08) = 1.08.
            baseScale = scale = Math.min(actualH / (float) imgH, actualW / (float) imgW);

            // 2. 处理旋转和翻转
            if (rotation != 0f || flipH || flipV) {

                // 计算旋转后的实际尺寸
                int targetW = isSideways() ? getImageHeight() : getImageWidth();
                int targetH = isSideways() ? getImageWidth() : getImageHeight();

                // 应用变换：中心 → 翻转 → 旋转 → 居中
                targetMatrix.postTranslate(-getImageWidth() / 2f, -getImageHeight() / 2f);
                if (flipH) {
                    targetMatrix.postScale(-1f, 1f, 0, 0);
                }
                if (flipV) {
                    targetMatrix.postScale(1f, -1f, 0, 0);
                }
                targetMatrix.postRotate(rotation);
                // The image is moved so the rotated bounding box sits at the origin, using swapped
                // sides when sideways.
                targetMatrix.postTranslate(targetW / 2f, targetH / 2f);
            }

            // 3. 应用最终缩放
            fitScale = Math.min(vw * 1.0 / imgW * 1.0, vh * 1.0 / imgH * 1.0);
            Matrix scaleMatrix = usePreview ? tempMatrix : matrix;

            float appliedScale = (float) scale;
            scaleMatrix.postScale(appliedScale, appliedScale, 0.0F, 0.0F);
            // With the earlier example, offsetX is (1080 - 1080) / 2 = 0 and offsetY is (1920 -
            // 540) / 2 = 690.
            float offsetX = (float) (vw - imgW * scale) / 2.0F;
            float offsetY = (float) (vh - scale * imgH) / 2.0F;
            // In mode 7, offsets below one pixel, including negative ones, become 0, so an image
            // wider or taller than the view is anchored to its top-left.
            if (this.mode == 7) {
                if (offsetX < 1.0F) {
                    offsetX = 0.0F;
                }

                if (offsetY < 1.0F) {
                    offsetY = 0.0F;
                }
            }

            scaleMatrix.postTranslate(offsetX, offsetY);
            this.srcBounds.set(0.0F, 0.0F, (float) imgW, (float) imgH);
            // scaledBounds is the image rectangle in view coordinates, including rotation, and it
            // drives the mode adjustments below.
            scaleMatrix.mapRect(this.scaledBounds, this.srcBounds);
            // Mode 2 scales around the view center until the image exceeds the view by 2 pixels on
            // both axes. With the example, the ratios are 1082/1080 and 1922/540; the larger,
            // about 3.56, wins, and scale becomes about 3.84.
            if (this.mode == 2) {
                double scaleW = ((float) vw + 2f) / ((double) imgW * this.scale);
                double scaleH = ((float) vh + 2f) / (this.scale * (double) imgH);
                scaleMatrix.postScale((float) Math.max(scaleW, scaleH), (float) Math.max(scaleW, scaleH),
                        (float) vw / 2f, (float) vh / 2f);
                this.scale = Math.max(scaleW, scaleH) * this.scale;
            } else if (this.mode == 3) {
                // Modes 3 and 4 move the scaled image to the view's top-left, while modes 5 and 6
                // move it to the bottom-right.
                scaleMatrix.postTranslate(-this.scaledBounds.left, -this.scaledBounds.top);
            } else if (this.mode == 4) {
                scaleMatrix.postTranslate(-this.scaledBounds.left, -this.scaledBounds.top);
            } else if (this.mode == 5) {
                scaleMatrix.postTranslate((float) vw - this.scaledBounds.right, (float) vh - this.scaledBounds.bottom);
            } else if (this.mode == 6) {
                scaleMatrix.postTranslate((float) vw - this.scaledBounds.right, (float) vh - this.scaledBounds.bottom);
            }
        }
    }

    /**
     * Stores a copy of the item in ref and resolves the load URI: a file path becomes a file URI,
     * and anything else uses the item's URI. The tag is set only when the path ends with the cache
     * suffix, so other paths never take the cache-file branch. origin is left unchanged.
     */
    public final void setMediaInfo(GalleryItem item) {
        this.ref = new GalleryItem(item);

        String path = item.path;
        this.sourcePath = path;
        Uri resolved;
        if (!PathUtils2.isFilePath(path)) {
            resolved = item.uri;
        } else {
            resolved = LocaleHelper.toUri(item.path);
        }

        this.imageUri = resolved;
        path = this.sourcePath;
        if (path != null && path.endsWith(AppStringLookup.translate("", ""))) {
            this.tag = this.sourcePath;
        } else {
            this.tag = null;
        }
    }

    /**
     * Stores one copy in both ref and origin. preferUri forces the item's URI even for a file
     * path. The tag is left as it was.
     */
    public final void setMediaInfoFrom(GalleryItem item, boolean preferUri) {
        GalleryItem gi = new GalleryItem(item);
        this.ref = gi;
        this.origin = gi;

        Uri resolved;
        if (PathUtils2.isFilePath(item.path) && !preferUri) {
            resolved = LocaleHelper.toUri(item.path);
        } else {
            resolved = item.uri;
        }

        this.sourceUri = resolved;
        this.sourcePath = item.path;
        this.imageUri = this.sourceUri;
    }

    /**
     * Rebuilds the matrix and remaps the existing points; the points themselves are not rebuilt,
     * so they keep the size from the last decode or reapply.
     */
    public void refreshMatrix() {
        this.updateTransform();
        this.matrix.mapPoints(this.mappedPoints, this.points);
    }
}

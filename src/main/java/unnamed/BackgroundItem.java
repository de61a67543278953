package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;

import java.io.InputStream;

/**
 * The background of the collage page. Its mode (EditItem.mode) says what it shows: 2 a blurred copy of one of
 * the photos (sourceItem), 4 white, 8 a colour, 16 a picture (backgroundUri), 32 black. progress (0 to 1)
 * fades it in.
 */
public class BackgroundItem extends EditItem {
    public static final String TAG = Strings.decode("", "");
    public static final int MODE_BLUR = 2;
    public static final int MODE_WHITE = 4;
    public static final int MODE_COLOR = 8;
    public static final int MODE_PICTURE = 16;
    public static final int MODE_BLACK = 32;
    /** Scale of the blurred copy: drawn from a picture this many times smaller, so it is soft when stretched. */
    static final int BLUR_SCALE = 16;

    /** The ratio / colour option chosen for the background on the crop-ratio page (-1: none). */
    public int option = -1;
    public float progress = 1.0F;
    /** Height of the label drawn at the background's corner (ItemView), as a share of the label picture's height. */
    public float heightRatio = 1.0F;
    public int backgroundColor = 0xFFFFFFFF;
    public int color = 0xFFFFFFFF;
    public Uri backgroundUri;
    public Uri uri;
    public Uri storedUri;
    public String mediaPath;
    public int cachedId;
    /** Blur level of the blurred background (-1: not set). */
    public int sampleMode = -1;
    public int bitmapWidth;
    public int bitmapHeight;
    public Bitmap backgroundBitmap;
    public Bitmap scaledBackground;
    public EditItem sourceItem;
    public boolean sourceChanged;
    public boolean flag;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    /** Draw filter and outline paint of the frame EditorUtils.startCrop puts over the photo. */
    public android.graphics.PaintFlagsDrawFilter drawFilter;
    public Paint strokePaint;

    public BackgroundItem() {
        mode = MODE_WHITE;
    }

    /**
     * Places the item over the photo: the photo's size (imageWidth x imageHeight) fitted into width x height and
     * centred (boundsRect); false while a size is unknown.
     */
    public boolean refreshBounds() {
        if (width <= 0 || height <= 0 || imageWidth <= 0 || imageHeight <= 0) {
            return false;
        }
        float fit = Math.min((float) width / imageWidth, (float) height / imageHeight);
        float fittedWidth = imageWidth * fit;
        float fittedHeight = imageHeight * fit;
        float left = (width - fittedWidth) / 2.0F;
        float top = (height - fittedHeight) / 2.0F;
        boundsRect.set(left, top, left + fittedWidth, top + fittedHeight);
        dirty = true;
        return true;
    }

    /** Sets the mode (see above). */
    public void applyMode(int newMode) {
        if (mode != newMode) {
            mode = newMode;
            sourceChanged = true;
        }
        dirty = true;
    }

    public void setSourceItem(EditItem item) {
        if (sourceItem != item) {
            sourceItem = item;
            sourceChanged = true;
        }
    }

    /** The gallery photo the background follows (the first layer's); a new one, or a reload, makes it again. */
    public GalleryItem item;

    public void setItem(GalleryItem item, boolean reload) {
        if (reload || this.item != item) {
            this.item = item;
            sourceChanged = true;
        }
    }

    public boolean hasUri() {
        return backgroundUri != null || uri != null;
    }

    public void applyBackgroundColor(int value) {
        backgroundColor = value;
        color = value;
        applyMode(MODE_COLOR);
    }

    /** The page holds a single photo. */
    public boolean isSingleMode() {
        return EditorManager.getInstance().items.size() <= 1;
    }

    /** The blurred background must be made again from its (changed) source photo. */
    public boolean needsRefresh() {
        return mode == MODE_BLUR && sourceChanged;
    }

    @Override
    public void refresh() {
        prepareRender();
        dirty = true;
    }

    /** A soft copy of the photo: scaled down BLUR_SCALE times; drawn stretched, it looks blurred. */
    public Bitmap createBackground(Bitmap source) {
        if (source == null || source.isRecycled()) {
            return null;
        }
        int width = Math.max(1, source.getWidth() / BLUR_SCALE);
        int height = Math.max(1, source.getHeight() / BLUR_SCALE);
        scaledBackground = Bitmap.createScaledBitmap(source, width, height, true);
        return scaledBackground;
    }

    /** Makes the bitmap the mode draws: the blurred photo, or the picture. */
    public void prepareRender() {
        if (uri != null && backgroundUri == null) {
            backgroundUri = uri;
        }
        if (mode == MODE_BLUR && sourceItem != null) {
            Bitmap source = sourceItem.sourceBitmap != null ? sourceItem.sourceBitmap : sourceItem.cachedBitmap;
            backgroundBitmap = createBackground(source);
        } else if (mode == MODE_PICTURE && backgroundUri != null) {
            backgroundBitmap = decode(backgroundUri);
        }
        if (backgroundBitmap != null) {
            bitmapWidth = backgroundBitmap.getWidth();
            bitmapHeight = backgroundBitmap.getHeight();
        }
        sourceChanged = false;
    }

    static Bitmap decode(Uri picture) {
        try (InputStream in = AppContext.get().getContentResolver().openInputStream(picture)) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 2;
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The saved page: the background fills the whole bitmap, which may be larger than the page on screen. */
    @Override
    public void drawToBitmap(Bitmap bitmap) {
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(bitmap.getWidth() / (float) Math.max(width, canvasWidth), bitmap.getHeight() / (float) Math.max(height, canvasHeight));
        drawContent(canvas);
    }

    @Override
    public void drawContent(Canvas canvas) {
        float right = Math.max(width, canvasWidth);
        float bottom = Math.max(height, canvasHeight);
        int alpha = Math.round(255.0F * Math.max(0.0F, Math.min(1.0F, progress)));
        if ((mode == MODE_BLUR || mode == MODE_PICTURE) && backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            paint.setAlpha(alpha);
            canvas.drawBitmap(backgroundBitmap, null, new RectF(0.0F, 0.0F, right, bottom), paint);
            return;
        }
        int fill = mode == MODE_BLACK ? 0xFF000000 : mode == MODE_COLOR ? backgroundColor : 0xFFFFFFFF;
        paint.setColor(fill);
        paint.setAlpha(alpha);
        canvas.drawRect(0.0F, 0.0F, right, bottom, paint);
    }
}

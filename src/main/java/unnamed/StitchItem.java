/*
 * Places one photo as a tile in a stitched strip. direction 1 lays tiles side by side at the
 * strip's height, and any other value stacks them at the strip's width. prepare loads the image
 * and resets the source bounds to the whole picture. layoutItem then sizes the tile from the
 * image's aspect ratio and writes it into mappedBounds at the given offset. It returns how far the
 * next tile's offset should advance. applyScale rescales sourceBounds when a render size differs
 * from it. mappedBounds is reused on every layout, and getMappedBounds hands out a new RectF built
 * from it.
 */
package unnamed;

import android.graphics.Rect;
import android.graphics.RectF;

import photoeditor.ai.photo.editor.photoeditorpro.R;

public final class StitchItem extends PhotoMaskView {
    public static final String TAG = Strings.j("", "");
    public final RectF unitRect = new RectF(0.0f, 0.0f, 1.0f, 1.0f);
    public final Rect sourceBounds = new Rect();
    public final Rect mappedBounds = new Rect();
    public final Rect scratchRect = new Rect();
    public final RectF scratchRectF = new RectF();
    /**
     * Gap in pixels, added before the first tile and after the last.
     */
    public final int padding = FeedbackUtils.getDimensionPixelSize2(R.dimen.pl);
    /** The item's place in the stitched strip (0 = first). */
    public int activeIndex;
    /** The size the item takes in the strip (its tile) and the strip's thickness. */
    public int boundsWidth;
    public int boundsHeight;
    public int stripHeight;

    /**
     * param1 == 2 compares param2 with the source width, otherwise param3 with the height. On a
     * mismatch, every edge is multiplied by the image size over the bounds size. For example,
     * imageWidth 2000 and bounds width 1000 give scale 2, so the bounds double.
     */
    public final void applyScale(int param1, int param2, int param3) {
        float scale;
        if (param1 == 2) {
            scale = param2 != this.sourceBounds.width() ? (this.imageWidth * 1.0f) / this.sourceBounds.width() : 1.0f;

        } else {
            scale = param3 != this.sourceBounds.height() ? (this.imageHeight * 1.0f) / this.sourceBounds.height() : 1.0f;
        }
        if (scale != 1.0f) {
            this.sourceBounds.set(Math.round(this.sourceBounds.left * scale),
                    Math.round(this.sourceBounds.top * scale),
                    Math.round(this.sourceBounds.right * scale),
                    Math.round(this.sourceBounds.bottom * scale));
        }
    }

    /**
     * The size comes from the stored image dimensions, else from the file path, else from the
     * content URI; an unreadable or zero size returns 0. index is the start offset along the
     * strip, not a count.
     */
    public final int layoutItem(Rect rect, int direction, int index, int total) {
        Size2 size;
        if (this.imageWidth > 0 && this.imageHeight > 0) {
            size = new Size2(this.imageWidth, this.imageHeight);
        } else {
            this.sourceUri.getPath();
            size = null;
        }
        if (size == null) {
            size = BitmapUtils.readImageSize(this.sourcePath);
        }
        if (size == null) {
            size = BitmapUtils.readImageSize(this.context, this.sourceUri);
        }
        if (size == null || size.height == 0 || size.width == 0) {
            return 0;
        }
        int gap = this.padding;
        Rect out = this.mappedBounds;
        int tileW, drawW, drawH, left;
        if (direction == 1) {
            // Horizontal: aspect ratio 1.5 with rect height 400 gives tileW 600.
            tileW = (int) (size.aspectRatio() * (rect.height() * 1.0f));
            setWidth(tileW);
            this.stripHeight = rect.height();
            this.boundsWidth = tileW;
            this.boundsHeight = rect.height();
            drawW = tileW;
            drawH = rect.height();
            left = index;
        } else {
            // Vertical: tileW here is the tile's height, the rect width divided by the aspect
            // ratio.
            tileW = (int) (rect.width() * 1.0f / size.aspectRatio());
            setWidth(rect.width());
            this.stripHeight = tileW;
            this.boundsWidth = rect.width();
            this.boundsHeight = tileW;
            drawW = rect.width();
            drawH = tileW;
            left = index;
        }
        // First tile: shifted by gap, and the gap is counted in the advance. With gap 10, index 0
        // and width 600, out spans 10..610 and the call returns 610. A single-item strip also
        // takes this branch.
        if (this.activeIndex == 0) {
            if (direction == 1) {
                out.set(left + gap, 0, left + gap + drawW, rect.height());
                return out.width() + gap;
            }
            int top = left + gap;
            out.set(0, top, rect.width(), top + drawH);
            return out.height() + gap;
        } else if (this.activeIndex == total - 1) {
            if (direction == 1) {
                out.set(left, 0, left + drawW, rect.height());
                return out.width() + gap;
            }
            out.set(0, left, rect.width(), left + drawH);
            return out.height() + gap;
        }
        // Middle tiles sit flush and advance by their extent only.
        if (direction == 1) {
            out.set(left, 0, left + drawW, rect.height());
            return out.width();
        }
        out.set(0, left, rect.width(), left + drawH);
        return out.height();
    }


    @Override
    public final int maxSide(int param1, int param2) {
        return Math.max(param1, param2);
    }

    /** Loads the photo (StitchTask); its whole picture is the strip's tile. */
    public final boolean prepare() {
        boolean success = loadImage();
        if (success) {
            this.unitRect.set(0.0f, 0.0f, 1.0f, 1.0f);
            this.sourceBounds.set(0, 0, this.imageWidth, this.imageHeight);
        }
        return success;
    }

    @Override
    public final RectF getMappedBounds() {
        // A new RectF, so callers cannot change the stored layout through it.
        return new RectF(this.mappedBounds);
    }

    @Override
    public final void updateTransform() {
    }

    /** Loads the photo's picture at the render size, unless the photo has no source at all. */
    public final int loadBitmapForSize(int param1, int param2) {
        if (!PathUtils2.isNotEmpty(this.sourcePath) && !PathUtils2.isNotEmpty(String.valueOf(this.sourceUri))) {
            return 0;
        }
        return loadSourceBitmap(param1, param2);
    }

    /** The photo's file is gone while the strip is saved (CollageRenderer): it is reported, and the tile stays empty. */
    public final void onSourceMissing() {
        Logger2.log(TAG, Strings.j("", "") + this.sourcePath);
        FeedbackUtils.reportException(new IllegalStateException(Strings.j("", "") + this.sourceUri));
    }

}

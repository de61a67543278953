/*
 * Lays out a list of stitched image items in a single vertical or horizontal strip, then renders
 * them into one bitmap and writes it to a file. layoutItems places each item's mappedBounds end to
 * end after a leading offset plus spacing and records the content size. saveCollage reads those
 * bounds, picks an output size from the preset list, draws each item's cropped bitmap scaled into
 * place and saves the result. The orientation field sets the stacking axis for both methods, and
 * sizeIndex and scaleLimit carry state between the size helpers across retries within one save.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Iterator;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.activity.ImageSaveActivity;

public final class CollageRenderer {
    public final Paint paint = new Paint(3);
    /**
     * StitchItem objects in display order; saveCollage takes the drawing scale from the first one.
     */
    public final ArrayList items = new ArrayList();

    /**
     * Extent of the laid-out strip, set by layoutItems; both are 0 when there are no items.
     */
    public int contentWidth = 0;
    public int contentHeight = 0;
    // 2 stacks the items vertically, any other value lays them out horizontally.
    public int orientation = 2;
    public final Object lock = new Object();
    /**
     * Gap in pixels that layoutItems puts before the first item and after the last; saveCollage
     * subtracts it together with offset.
     */
    public final int spacing = FeedbackUtils.getDimensionPixelSize2(R.dimen.pl);
    /**
     * Extra leading space that shifts every item's bounds in layoutItems and is removed again when
     * rendering.
     */
    public int offset = 0;
    /**
     * Trailing space that is added only to the content size, never to item bounds.
     */
    public int padding = 0;
    public ArrayList pendingItems;
    /**
     * Candidate lengths for the output edge across the strip (width when vertical, height when
     * horizontal), tried from largest to smallest through sizeIndex.
     */
    public final int[] sizeOptions = {1080, 720, 540, 360};

    /**
     * Index into sizeOptions; reset at the start of each save and advanced after an
     * OutOfMemoryError or by the size helpers.
     */
    public int sizeIndex = 0;

    /**
     * Edge length chosen by the last size computation; the helpers skip presets below it.
     */
    public int scaleLimit;

    public static final String TAG = Strings.get("", "");

    // Returns 0 on success or cancellation, 259 when no output size fits and 260 when saving fails.
    public final int saveCollage(BackgroundTask2 task, ImageSaveActivity saveActivity, String str) {
        Bitmap safeCreateBitmap = null;

        // Both are reset so each save starts at the largest preset with no lower bound.
        sizeIndex = 0;
        scaleLimit = 0;

        int totalWidth = 0;
        int totalHeight = 0;
        // Vertical strips sum heights; the width is read from each item in turn, and once
        // layoutItems has run every item has the same width in this mode, so the last value stands
        // for all.
        if (orientation == 2) {
            Iterator it0 = items.iterator();
            while (it0.hasNext()) {
                StitchItem item = (StitchItem) it0.next();
                totalHeight = item.mappedBounds.height() + totalHeight;
                totalWidth = item.mappedBounds.width();
                // Items with an invalid source path or a null uri get onSourceMissing but stay in
                // the list and are still visited by the drawing loop.
                if (!PathUtils2.isValid(item.sourcePath) || item.sourceUri == null) {
                    item.onSourceMissing();
                }
            }
        } else {
            // Mirror of the vertical case: widths are summed and the shared height comes from the
            // items.
            Iterator it1 = items.iterator();
            while (it1.hasNext()) {
                StitchItem item2 = (StitchItem) it1.next();
                totalWidth = item2.mappedBounds.width() + totalWidth;
                totalHeight = item2.mappedBounds.height();
                if (!PathUtils2.isValid(item2.sourcePath) || item2.sourceUri == null) {
                    item2.onSourceMissing();
                }
            }
        }

        // Retries until a bitmap is allocated: an OutOfMemoryError moves sizeIndex to the next
        // smaller preset, while any other exception ends the save with 260.
        while (safeCreateBitmap == null) {
            int maxPixels;
            // The long edge is capped at 10000 pixels when getTotalMemory reports under 6144 and
            // at 15000 otherwise.
            if (AnimatorFactory.getTotalMemory() < 6144.0f) {
                maxPixels = 10000;
            } else {
                maxPixels = 15000;
            }

            Size2 size2 = orientation == 2 ? computeSize(totalHeight, totalWidth, maxPixels) : computeSize2(totalWidth, totalHeight, maxPixels);
            // An empty item list arrives here with 0 by 0 totals: the float division yields NaN,
            // the int cast gives 0, and 259 is returned before items.get(0) is reached.
            if (size2.width == 0 || size2.height == 0) {
                return 259;
            }
            try {
                safeCreateBitmap = Bitmap.createBitmap(size2.width, size2.height, Bitmap.Config.ARGB_8888);
            } catch (Exception e) {
                Logger2.error(TAG, Strings.get("", ""), e);
                return 260;
            } catch (OutOfMemoryError e) {
                sizeIndex++;
            }
        }

        Canvas canvas = new Canvas(safeCreateBitmap);

        // Scale from layout coordinates to output pixels, taken from the first item's cross-axis
        // size; a 1080-wide output over items laid out 540 wide gives 2.0.
        float totalScale = orientation == 2 ? (safeCreateBitmap.getWidth() * 1.0f) / ((StitchItem) items.get(0)).mappedBounds.width() : (safeCreateBitmap.getHeight() * 1.0f) / ((StitchItem) items.get(0)).mappedBounds.height();
        // layoutItems started the first item at offset plus spacing, so subtracting this places
        // that item at 0 in the output.
        int spacingOffset = spacing + offset;
        for (int i = 0; i < items.size(); i++) {
            if (!(task != null && task.future.isCancelled())) {
                StitchItem item3 = (StitchItem) items.get(i);
                // Example: a vertical item laid out from 110 to 310, with spacing 10, offset 0 and
                // scale 2.0, is drawn from 200 to 600.
                RectF rectF = orientation == 2 ? new RectF(item3.mappedBounds.left * totalScale, (item3.mappedBounds.top - spacingOffset) * totalScale, item3.mappedBounds.right * totalScale, (item3.mappedBounds.bottom - spacingOffset) * totalScale) : new RectF((item3.mappedBounds.left - spacingOffset) * totalScale, item3.mappedBounds.top * totalScale, (item3.mappedBounds.right - spacingOffset) * totalScale, item3.mappedBounds.bottom * totalScale);
                if (orientation == 2) {
                    // Extending the destination one pixel on each side along the axis makes
                    // neighbouring items overlap slightly.
                    rectF.top -= 1.0f;
                    rectF.bottom += 1.0f;
                } else {
                    rectF.left -= 1.0f;
                    rectF.bottom += 1.0f;
                }
                // The item is asked for a bitmap near the destination size before getBitmap is
                // read; a null bitmap skips drawing but still advances progress.
                item3.loadBitmapForSize((int) rectF.width(), (int) rectF.height());
                Bitmap itemBitmap = item3.getBitmap();
                if (itemBitmap != null) {
                    Rect crop = item3.sourceBounds;
                    // Ratio of the loaded bitmap to sourceBounds on the cross axis, used to map
                    // the crop into the loaded bitmap; a 2160-wide crop loaded at 1080 gives 0.5.
                    float originalScale = orientation == 2 ? (itemBitmap.getWidth() * 1.0f) / crop.width() : (itemBitmap.getHeight() * 1.0f) / crop.height();
                    Rect rect2 = new Rect();
                    rect2.set(Math.round(crop.left * originalScale), Math.round(crop.top * originalScale), Math.round(crop.right * originalScale), Math.round(crop.bottom * originalScale));
                    if (item3.flipH || item3.flipV) {
                        float f3 = (rectF.left + rectF.right) / 2.0f;
                        float f4 = (rectF.top + rectF.bottom) / 2.0f;
                        // save and restore keep the mirroring to this item, and scaling about the
                        // destination centre keeps the flipped image inside the same rectangle.
                        canvas.save();
                        canvas.scale(item3.flipH ? -1.0f : 1.0f, item3.flipV ? -1.0f : 1.0f, f3, f4);
                        canvas.drawBitmap(itemBitmap, rect2, rectF, paint);
                        canvas.restore();
                    } else {
                        canvas.drawBitmap(itemBitmap, rect2, rectF, paint);
                    }
                }
                // Drawing covers progress 5 to 90; with 4 items, finishing the second reports 5 +
                // 85 * 0.5 = 47.
                saveActivity.updateProgress((int) ((85.0f * ((i + 1.0f) / items.size())) + 5.0f));
            } else {
                // Cancelling the task's future stops drawing and returns 0 without writing a file,
                // which is the same code as success.
                return 0;
            }
        }
        saveActivity.updateProgress(90);
        try {
            // An empty path leaves the flag false and is reported as 260; otherwise the image
            // format comes from the path's suffix.
            boolean isEmpty = TextUtils.isEmpty(str);
            boolean z = false;
            if (!isEmpty) {
                String lowerCase = BitmapFileUtils.getImageFormatSuffix(str);
                Context appContext = TransitionUtils.getAppContext();
                z = BitmapFileUtils.saveBitmap(appContext, safeCreateBitmap, str, lowerCase);
            }
            if (!z) {
                return 260;
            }
            return 0;
        } catch (Exception e2) {
            // Exceptions while saving are reported and mapped to 260 as well.
            FeedbackUtils.reportException(e2);
            return 260;
        }
    }

    /**
     * Vertical sizing: the preset at sizeIndex becomes the width, and presets below scaleLimit are
     * skipped, giving 0 by 0 once the list runs out. The height keeps the strip's aspect ratio and
     * is capped at maxPixels, with the width shrunk to match. For a 1000 by 20000 strip, 1080
     * would give 21600, which exceeds 10000, so the result is 500 by 10000.
     */
    private Size2 computeSize(int totalHeight, int totalWidth, int maxPixels) {
        int width = sizeOptions[sizeIndex];
        while (width < scaleLimit) {
            this.sizeIndex++;
            if (this.sizeIndex >= this.sizeOptions.length) {
                return new Size2(0, 0);
            }
            width = sizeOptions[sizeIndex];
        }
        int height = (int) (width * 1.0f / totalWidth * totalHeight);
        if (height > maxPixels) {
            width = (int) (maxPixels * 1.0f / totalHeight * totalWidth);
            height = maxPixels;
        }
        this.scaleLimit = width;
        return new Size2(width, height);
    }

    /**
     * Horizontal counterpart of computeSize with the roles swapped: the preset is the height and
     * the width is derived and capped; a 3000 by 1000 strip at 720 gives 2160 by 720.
     */
    private Size2 computeSize2(int totalWidth, int totalHeight, int maxPixels) {
        int height = sizeOptions[sizeIndex];

        while (height < scaleLimit) {
            this.sizeIndex++;
            if (this.sizeIndex >= this.sizeOptions.length) {
                return new Size2(0, 0);
            }
            height = sizeOptions[sizeIndex];
        }
        int width = (int) (height * 1.0f / totalHeight * totalWidth);
        if (width > maxPixels) {
            height = (int) (maxPixels * 1.0f / totalWidth * totalHeight);
            width = maxPixels;
        }
        this.scaleLimit = height;
        return new Size2(width, height);
    }

    /**
     * Places items end to end along the axis. Each item keeps its own length, is stretched to the
     * full cross size of rect and gets its list position in activeIndex. With offset 0, spacing 10
     * and heights 100 and 200, the vertical bounds become 10 to 110 and 110 to 310, and
     * contentHeight is 320 plus padding.
     */
    public final void layoutItems(Rect rect) {
        if (items.isEmpty()) {
            contentHeight = 0;
            contentWidth = 0;
            return;
        }

        if (orientation == 2) {
            int y = offset + spacing;
            int idx = 0;
            for (Iterator it0 = items.iterator(); it0.hasNext(); idx++) {
                StitchItem item = (StitchItem) it0.next();
                item.activeIndex = idx;
                Rect rect2 = item.mappedBounds;
                int height = rect2.height() + y;
                rect2.set(0, y, rect.width(), height);
                y = height;
            }
            contentWidth = rect.width();
            contentHeight = y + spacing + padding;
            return;
        }

        int x = offset + spacing;
        int idx = 0;
        for (Iterator it0 = items.iterator(); it0.hasNext(); idx++) {
            StitchItem item = (StitchItem) it0.next();
            item.activeIndex = idx;
            Rect rect2 = item.mappedBounds;
            int width = rect2.width() + x;
            rect2.set(x, 0, width, rect.height());
            x = width;
        }
        contentWidth = x + spacing + padding;
        contentHeight = rect.height();
    }

    /**
     * Returns null for an index outside the list instead of throwing.
     */
    public final StitchItem getItem(int i) {
        if (i < 0 || i >= this.items.size()) {
            return null;
        }
        return (StitchItem) this.items.get(i);
    }
}

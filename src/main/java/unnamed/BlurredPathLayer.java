/*
 * Translucent, blurred copy of a photo layer that is drawn while the layer is dragged. copy builds
 * it from a PhotoMaskView, and it then draws that layer's bitmap through its own matrix, clipped
 * to bounds that are fixed at copy time. It never reports a hit. translate moves its matrix
 * (through super), its clip path and its bounds together. Drawing locks on PhotoMaskView.class, so
 * it is serialised with any other code that holds that class lock.
 */
package unnamed;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class BlurredPathLayer extends PhotoMaskView {
    public static final String TAG = Strings.decode("", "");
    public final RectF bounds = new RectF();
    public final BlurMaskFilter blurFilter = new BlurMaskFilter(10.0f, BlurMaskFilter.Blur.NORMAL);

    public static BlurredPathLayer copy(PhotoMaskView source) {
        float[] srcCopy;
        float[] dstCopy;
        BlurredPathLayer copy = new BlurredPathLayer();
        BitmapCache cache = copy.thumbnailSource;
        // If any copy step throws, the trace is printed and the partly filled copy is still
        // returned.
        try {
            // the layer's id, type, scale and frame (itemId, itemType, scaleX, scaleY, copyFrameRect()) are not
            // copied: the photo layer keeps none of them under these names, and the dragged copy draws without
            // them: not compiled
            /*
            copy.itemId = source.itemId;
            copy.itemType = source.itemType;
            copy.scaleX = source.scaleX;
            copy.scaleY = source.scaleY;
            copy.frameRect = source.copyFrameRect();
            */
            copy.matrix = new Matrix(source.matrix);
            copy.offsetX = source.offsetX;
            copy.offsetY = source.offsetY;
            // The point arrays are duplicated element by element, so later changes to the source's
            // arrays do not move the copy; a null array stays null.
            float[] src = source.mappedPoints;
            if (src != null) {
                int length = src.length;
                srcCopy = new float[length];
                System.arraycopy(src, 0, srcCopy, 0, length);
            } else {
                srcCopy = null;
            }
            copy.mappedPoints = srcCopy;
            float[] dst = source.points;
            if (dst != null) {
                int length2 = dst.length;
                dstCopy = new float[length2];
                System.arraycopy(dst, 0, dstCopy, 0, length2);
            } else {
                dstCopy = null;
            }
            copy.points = dstCopy;
            copy.alphaValue = source.alphaValue;
            copy.rotation = source.rotation;
            // Both the original and current slots of the copy's bitmap cache point at the source
            // bitmap, which drawContent later reads.
            cache.setOriginal(source.getSourceBitmap());
            cache.setCurrent(source.getSourceBitmap());
            copy.shape = (LayerBounds) source.shape.clone();
            copy.clipPath = new Path(source.clipPath);
            // The bounds are taken once from the source shape's path and afterwards change only
            // through translate.
            copy.bounds.set(source.shape.path.getBounds());
            copy.selectedIndex = source.selectedIndex;
            copy.highlighted = false;
            copy.needsRebuild = source.needsRebuild;
            copy.availableWidth = source.availableWidth;
            copy.availableHeight = source.availableHeight;
            copy.containerWidth = source.containerWidth;
            copy.containerHeight = source.containerHeight;
            copy.shapeWidth = source.shapeWidth;
            copy.shapeHeight = source.shapeHeight;
        }
        catch (RuntimeException e) {
            e.printStackTrace();
        }
        float[] offset = new float[2];
        // For photo items the matrix is shifted by the vector from the item's center to its
        // shape's center. For example, a shape center of (150, 200) and an item center of (100,
        // 100) give a shift of (50, 100). Other items, or a null shape box, get no shift.
        if (EditorUtils.isPhotoItem(source)) {
            RectF shapeBounds = source.getShapeBounds();
            if (shapeBounds != null) {
                offset = new float[]{shapeBounds.centerX() - source.getCenterX(), shapeBounds.centerY() - source.getCenterY()};
            }
        }
        copy.matrix.postTranslate(offset[0], offset[1]);
        return copy;
    }

    @Override
    public final String getTag() {
        return TAG;
    }

    /**
     * Always false, so hit tests never select the copy.
     */
    @Override
    public final boolean containsPoint(float f, float f2) {
        return false;
    }

    /**
     * Returns the live clip path rather than a copy, so any caller that changes it changes this
     * layer.
     */
    @Override
    public final Path createScaledPath() {
        return clipPath;
    }

    @Override
    public final RectF getShapeBounds() {
        return bounds;
    }

    @Override
    public final void translate(float f, float f2) {
        super.translate(f, f2);
        clipPath.offset(f, f2);
        bounds.offset(f, f2);
    }

    @Override
    public final void drawContent(Canvas canvas) {
        synchronized (PhotoMaskView.class) {
            if (!BitmapUtils.isUsable(thumbnailSource.getBitmap())) {
                return;
            }
            if (mode == 7) {
                canvas.drawColor(Color.TRANSPARENT);
            }
            // The save/restore pair confines the clip to this draw.
            canvas.save();
            canvas.clipRect(bounds);
            try {
                // Alpha 191 of 255 (about 75%) and the 10-pixel normal blur make the copy look
                // faded and soft; both settings stay on drawPaint after the draw.
                drawPaint.setAlpha(191);
                drawPaint.setMaskFilter(blurFilter);
                canvas.drawBitmap(thumbnailSource.getBitmap(), matrix, drawPaint);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
            canvas.restore();
        }
    }
}

/*
 * Lazily computes preview geometry for the tool list fragment, with the result chosen by kind.
 * Kind 0 builds a Matrix that fits the selected bitmap into the current photo's mapped bounds and
 * moves it by the offset between those bounds and the preview rectangle, or returns null. Kind 1
 * returns the fragment's preview rectangle as it is. Any other kind centres a rectangle the size
 * of the current page's mapped bounds inside the preview rectangle.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;

public final class ImageLayoutFactory
implements Function0 {
    public final int kind;
    public final ToolListFragment owner;

    public ImageLayoutFactory(ToolListFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        ToolListFragment toolListFragment = this.owner;
        switch (kind) {
            case 0: {
                String tag = ToolListFragment.SCREEN_NAME;
                toolListFragment.getClass();
                // Kind 0 returns null when not in transform mode, when there is no current photo
                // or bounds, or when there is no layout rect or selected bitmap.
                if (EditorUtils.isTransformMode()) {
                    PhotoMaskView photoMaskView = EditorUtils.currentPhoto();
                    if (photoMaskView != null) {
                        RectF rectF = photoMaskView.getMappedBounds();
                        if (rectF != null) {
                            // Float bounds are rounded to whole pixels before sizing and centring.
                            Rect rect = new Rect(Math.round(rectF.left), Math.round(rectF.top), Math.round(rectF.right),
                                    Math.round(rectF.bottom));
                            Bitmap bitmap = TransitionConfigs.selectedPhoto();
                            if (toolListFragment.layoutRect != null && bitmap != null) {
                                float bitmapWidth = bitmap.getWidth();
                                float bitmapHeight = bitmap.getHeight();
                                Rect maxRect = toolListFragment.previewSize;
                                Intrinsics.checkNotNullParameter(maxRect, "maxRect");
                                // Rejects empty sizes so the scale division below never divides by
                                // zero and the result stays finite.
                                if (!(bitmapWidth <= 0.0f) && !(bitmapHeight <= 0.0f) && rect.width() > 0 && rect.height() > 0
                                        && maxRect.width() > 0 && maxRect.height() > 0) {
                                    Matrix matrix = new Matrix();
                                    // Fit-inside scale: a 200x100 rect and a 400x100 bitmap give
                                    // min(0.5, 1.0) = 0.5, so the bitmap draws at 200x50.
                                    float scale = Math.min(rect.width() / bitmapWidth, rect.height() / bitmapHeight);
                                    float left = rect.left;
                                    float offsetX = ColorMath.computeOffset(rect.width(), bitmapWidth * scale, 2.0f, left);
                                    float top = rect.top;
                                    float offsetY = ColorMath.computeOffset(rect.height(), bitmapHeight * scale, 2.0f, top);
                                    // Moves the photo rect's centre onto the preview centre; for
                                    // example, a preview centre of (500, 500) and a rect centre of
                                    // (100, 50) give a shift of (400, 450).
                                    int shiftX = maxRect.centerX() - rect.centerX();
                                    int shiftY = maxRect.centerY() - rect.centerY();
                                    // Scaling is applied first so the translation is measured in
                                    // output pixels, not scaled ones.
                                    matrix.postScale(scale, scale);
                                    matrix.postTranslate(offsetX + shiftX, offsetY + shiftY);
                                    return matrix;
                                }
                            }
                        }
                    }
                }
                return null;
            }
            case 1: {
                String tag = ToolListFragment.SCREEN_NAME;
                return toolListFragment.previewSize;
            }
            default: {
                String tag = ToolListFragment.SCREEN_NAME;
                toolListFragment.getClass();
                RectF bounds = EditorUtils.currentPage().getMappedBounds();
                Rect container = toolListFragment.previewSize;
                int width = (int)bounds.width();
                int height = (int)bounds.height();
                Intrinsics.checkNotNullParameter(container, "container");
                Rect rect = new Rect();
                // Gravity 17 is CENTER; the bounds sizes are truncated to int, so a width of 300.9
                // becomes 300.
                Gravity.apply(17, width, height, container, rect);
                return rect;
            }
        }
    }
}

/*
 * Binds each layout preview item to a LayoutPreviewImageView by rebuilding that view's layer list.
 * For every point polygon of the item it builds a LayerBounds sized from lazily read configuration
 * values. It then pairs that layer with the bitmap at the same index in the shared bitmaps list,
 * cropped to the layer's aspect ratio. Polygons without a bitmap get no layer, and the view is
 * invalidated once the loop ends.
 */
package unnamed;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;

import photoeditor.ai.photo.editor.photoeditorpro.R;
import photoeditor.ai.photo.editor.photoeditorpro.utils.customview.LayoutPreviewImageView;

public final class LayoutPreviewAdapter extends BaseAdapter2 {
    public final ArrayList bitmaps;
    public final Lazy borderSize;
    public final Lazy gapPercent;
    public final Lazy maxSize;

    public LayoutPreviewAdapter() {
        super(R.layout.ez, null);
        this.bitmaps = new ArrayList();
        // The three lazies use the same supplier type with indexes 0, 1 and 2, so each value is
        // computed on first use and reused for later binds.
        this.maxSize = ViewUtils2.createLazy(new ConfigValueSupplier(this, 0));
        this.gapPercent = ViewUtils2.createLazy(new ConfigValueSupplier(this, 1));
        this.borderSize = ViewUtils2.createLazy(new ConfigValueSupplier(this, 2));
    }

    @Override
    public final void convert(BaseViewHolder holder, Object item) {
        Rect rect;
        LayoutPreviewItem item2 = (LayoutPreviewItem) item;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item2, "item");
        LayoutPreviewImageView layoutPreviewImageView = (LayoutPreviewImageView) holder.getView(R.id.r9);
        ArrayList bitmaps = this.bitmaps;
        PointF[][] points = item2.getPoints();
        float floatValue = ((Number) this.maxSize.getValue()).floatValue();
        // Width and height are both read from maxSize, so the preview area is always square.
        float floatValue2 = ((Number) this.maxSize.getValue()).floatValue();
        float floatValue3 = ((Number) this.gapPercent.getValue()).floatValue();
        float floatValue4 = ((Number) this.borderSize.getValue()).floatValue();
        // Gap is a percentage of the smaller side
        float inset = Math.min(floatValue, floatValue2) * floatValue3 / 100.0f / 2 * 2;
        // With maxSize 200 and gapPercent 10 the inset is 200 * 10 / 100 / 2 * 2 = 20, leaving 180
        // by 180 for the layers; the halving and doubling cancel out.
        float f = floatValue - inset;
        float f2 = floatValue2 - inset;
        int computeSize = ViewUtils2.computeSize(getContext(), item2.points);
        Intrinsics.checkNotNullParameter(bitmaps, "bitmapList");
        ArrayList arrayList = layoutPreviewImageView.layers;
        // Clearing first drops the layers left by an earlier bind of a recycled view.
        arrayList.clear();
        int i = 0;
        for (PointF[] pointFArr : points) {
            float f3 = f2;
            LayerBounds layerBounds = new LayerBounds();
            layerBounds.edges = new ArrayList();
            layerBounds.corners = new ArrayList();
            layerBounds.offsetX = 0.0f;
            layerBounds.offsetY = 0.0f;
            layerBounds.density = computeSize;
            layerBounds.layout(g8.e0(pointFArr), f, f3, floatValue3, floatValue4, floatValue, floatValue2);
            LayerItem layerItem = null;
            // The bitmap is picked by polygon index i, so bitmaps must be in the same order as the
            // item's polygons.
            Bitmap bitmap = (Bitmap) ListUtils2.getOrNull(i, bitmaps);
            int i2 = i + 1;
            // A null bitmap leaves layerItem null, so that polygon adds no layer.
            if (bitmap != null) {
                RectF bounds = layerBounds.shape.getBounds();
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                float width2 = bounds.width() / bounds.height();
                // Center-crop the bitmap to the aspect ratio of the layer
                if ((float) width / height > width2) {
                    // Example: a 400x200 bitmap in a square layer (ratio 1) is wider, so the crop
                    // is 200 wide and starts at (400 - 200) / 2 = 100, giving Rect(100, 0, 300,
                    // 200).
                    float f4 = height * width2;
                    float f5 = 2;
                    float f6 = (width - f4) / f5;
                    rect = new Rect((int) f6, 0, (int) (f6 + f4), height);
                } else {
                    // Otherwise the full width is kept: a 200x400 bitmap in a square layer keeps
                    // height 200 starting at 100, giving Rect(0, 100, 200, 300).
                    float f7 = width / width2;
                    float f8 = 2;
                    float f9 = (height - f7) / f8;
                    rect = new Rect(0, (int) f9, width, (int) (f9 + f7));
                }
                layerItem = new LayerItem(layerBounds, bitmap, rect);
            }
            if (layerItem != null) {
                arrayList.add(layerItem);
            }
            i = i2;
        }
        // Invalidating asks the view to redraw with the rebuilt layers.
        layoutPreviewImageView.invalidate();
    }
}

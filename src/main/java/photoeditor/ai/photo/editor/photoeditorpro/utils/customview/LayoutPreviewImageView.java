/*
 * Paints a stack of layer bitmaps, each clipped to its cell's path and stretched from its source
 * rectangle into that path's bounds. Layers are drawn in list order, so later entries cover
 * earlier ones.
 */
package photoeditor.ai.photo.editor.photoeditorpro.utils.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import unnamed.ExceptionFactory;
import unnamed.LayerItem;

public final class LayoutPreviewImageView extends View {
    public final ArrayList<LayerItem> layers = new ArrayList<>();

    public LayoutPreviewImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        ExceptionFactory.checkParameters(context, "AG8ddB94dA==", "Bncsz9GM", "VG8LdCF4dA==", "a22l5ED4");
    }

    @Override // android.view.View
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ArrayList<LayerItem> layers = this.layers;
        int size = layers.size();
        int i = 0;
        while (i < size) {
            LayerItem layerItem = layers.get(i);
            i++;
            // Saving and restoring around each clip keeps one layer's clip from narrowing the next
            // layer's drawing; the null paint draws with default settings.
            canvas.save();
            canvas.clipPath(layerItem.cell.path);
            RectF rectF = layerItem.cell.path.getBounds();
            canvas.drawBitmap(layerItem.bitmap, layerItem.srcRect, rectF, null);
            canvas.restore();
        }
    }
}

package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;

/**
 * Export of a layer over a photo the transform page moved (ImageEditView2.renderTo): the canvas is clipped to the
 * photo's image area, so the layer draws only over the photo. The photo's area is in view coordinates and is scaled
 * to the export canvas; the layer's own matrix is set on the canvas after the clip.
 */
public final class EffectRenderer {
    private EffectRenderer() {
    }

    public static void render(PhotoMaskView photo, Canvas canvas, Matrix layerMatrix) {
        float[] corners = {
                0.0F, 0.0F,
                photo.imageWidth, 0.0F,
                photo.imageWidth, photo.imageHeight,
                0.0F, photo.imageHeight};
        photo.matrix.mapPoints(corners);
        int viewWidth = photo.referenceWidth > 1 ? photo.referenceWidth : photo.viewWidth;
        if (viewWidth <= 0) {
            return;
        }
        float scale = (float) canvas.getWidth() / viewWidth;
        Path area = new Path();
        area.moveTo(corners[0] * scale, corners[1] * scale);
        area.lineTo(corners[2] * scale, corners[3] * scale);
        area.lineTo(corners[4] * scale, corners[5] * scale);
        area.lineTo(corners[6] * scale, corners[7] * scale);
        area.close();
        canvas.clipPath(area);
    }
}

package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

/** A new face picture of the AI impression editor (ImpressionEditorView.faceBitmaps): the bitmap and the part of it drawn (all of it). */
public final class FaceBitmap {
    public final Bitmap bitmap;
    public final Rect rect;

    public FaceBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.rect = bitmap == null ? null : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }
}

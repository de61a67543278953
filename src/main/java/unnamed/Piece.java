package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

/** A new face picture of the AI retake editor (RetakeEditorView.pieces): the bitmap and the part of it drawn (all of it). */
public final class Piece {
    public final Bitmap bitmap;
    public final Rect srcRect;

    public Piece(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.srcRect = bitmap == null ? null : new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }
}

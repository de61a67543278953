package unnamed;

import android.graphics.Bitmap;

/** The impression screen's state of one detected face: the face's original picture and the style chosen for it. */
public class FaceSelectionItem {
    public final Bitmap faceBitmap;
    /** Position of the chosen style in the style list; -1 = none chosen yet. */
    public int selectedIndex = -1;

    public FaceSelectionItem(Bitmap faceBitmap) {
        this.faceBitmap = faceBitmap;
    }
}

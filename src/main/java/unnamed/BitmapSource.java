package unnamed;

import android.graphics.Bitmap;

/** A holder of the picture a tool works on: the picture now, and a new picture for it (a new edit step). */
public interface BitmapSource {
    Bitmap getBitmap();

    void setBitmap(Bitmap bitmap);
}

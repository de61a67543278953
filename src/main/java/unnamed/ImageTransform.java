package unnamed;

import android.graphics.Matrix;

/**
 * The transform a free-collage photo is drawn with inside its frame: {@code matrix} maps the picture into the
 * frame (the gallery replace path starts it with the picture's EXIF rotation about the frame centre).
 */
public class ImageTransform {
    public Matrix matrix = new Matrix();
}

package unnamed;

import android.graphics.RectF;

// One detected face of the photo being edited: its landmark points, its box in image pixels and the size of
// the image it was found in.
public final class FaceInfo2 {
    public int id;
    public float[] landmarks;
    public final RectF rect = new RectF();
    public int imageWidth;
    public int imageHeight;
}
